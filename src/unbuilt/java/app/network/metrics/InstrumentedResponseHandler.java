/*
 * Apache HTTP ResponseHandler decorator that completes a network metric before delegating. It
 * records completion time from the timer and the status code, plus payload length and content type
 * when present, builds the metric, then returns the wrapped handler's result.
 */
package app.network.metrics;

import com.google.firebase.perf.util.Timer;

import java.io.IOException;

import app.metrics.network.NetworkMetricBuilder;

import org.apache.http.HttpResponse;
import org.apache.http.client.ResponseHandler;

public final class InstrumentedResponseHandler implements ResponseHandler {
    public final ResponseHandler delegate;
    public final NetworkMetricBuilder metricBuilder;
    public final Timer timer;

    public InstrumentedResponseHandler(ResponseHandler responseHandler, Timer timer, NetworkMetricBuilder metricBuilder) {
        this.delegate = responseHandler;
        this.timer = timer;
        this.metricBuilder = metricBuilder;
    }

    @Override
    public final Object handleResponse(HttpResponse httpResponse) throws IOException {
        this.metricBuilder.setTimeToResponseCompletedMicros(this.timer.a());
        this.metricBuilder.setHttpResponseCode(httpResponse.getStatusLine().getStatusCode());
        Long contentLength = AccountsAdapter.getContentLength(httpResponse);
        // A null from the helper, such as when a header is absent, leaves that field unset.
        if (contentLength != null) {
            this.metricBuilder.setResponsePayloadBytes(contentLength);
        }
        String contentType = AccountsAdapter.getContentType(httpResponse);
        if (contentType != null) {
            this.metricBuilder.setResponseContentType(contentType);
        }
        // build runs before the delegate, so the metric is finished even if the delegate throws,
        // and time spent in the delegate is not counted.
        this.metricBuilder.build();
        return this.delegate.handleResponse(httpResponse);
    }
}
