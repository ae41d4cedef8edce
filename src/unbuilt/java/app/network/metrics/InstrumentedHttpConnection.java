/*
 * Wraps an HttpURLConnection and records request metrics into a NetworkMetricBuilder while
 * delegating each call. connect, or any method that calls applyRequestMethod, records the request
 * start once and sets the HTTP method. The first getResponseCode or getResponseMessage call
 * records when the response began. Body streams are returned wrapped in InstrumentedInputStream or
 * InstrumentedOutputStream with the same builder and timer. Non-stream content instead records
 * type, length and completion time here and builds the metric. IOExceptions are passed to
 * MessageBuilder.logError and rethrown.
 */
package app.network.metrics;

import com.google.firebase.perf.util.Timer;
import com.google.protobuf.k_2;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;

import app.metrics.PerfLogger;
import app.metrics.network.NetworkMetricBuilder;
import app.metrics.proto.NetworkRequestMetric;

public final class InstrumentedHttpConnection {
    public final HttpURLConnection connection;
    public final NetworkMetricBuilder metricBuilder;
    public static final PerfLogger logger = PerfLogger.getInstance();
    /**
     * -1 means not yet recorded. The first value is kept, and later calls leave it alone.
     */
    public long requestStartTimeUs = -1;
    /**
     * Uses the same -1 sentinel and is set by the first of getResponseCode or getResponseMessage.
     */
    public long responseStartTimeUs = -1;
    public final Timer timer;

    public InstrumentedHttpConnection(HttpURLConnection httpURLConnection, Timer timer, NetworkMetricBuilder metricBuilder) {
        this.connection = httpURLConnection;
        this.metricBuilder = metricBuilder;
        this.timer = timer;
        metricBuilder.setUrl(httpURLConnection.getURL().toString());
    }

    /**
     * Records the request start once, then the method. Every response read calls this first, so
     * the metric has both values even if connect was never called explicitly.
     */
    public final void applyRequestMethod() {
        if (this.requestStartTimeUs == -1) {
            this.timer.c();
            long startTime = this.timer.r;
            this.requestStartTimeUs = startTime;
            this.metricBuilder.setRequestStartTimeMicros(startTime);
        }
        String requestMethod = this.connection.getRequestMethod();
        if (requestMethod != null) {
            this.metricBuilder.setHttpMethod(requestMethod);
            return;
        }
        // No explicit method: a connection with output is treated as POST
        if (this.connection.getDoOutput()) {
            this.metricBuilder.setHttpMethod("POST");
        } else {
            this.metricBuilder.setHttpMethod("GET");
        }
    }

    public final void connect() throws IOException {
        if (this.requestStartTimeUs == -1) {
            Timer timer = this.timer;
            timer.c();
            long startTime = timer.r;
            this.requestStartTimeUs = startTime;
            this.metricBuilder.setRequestStartTimeMicros(startTime);
        }
        try {
            this.connection.connect();
        } catch (IOException e) {
            // The failure goes into the metric before the rethrow, so callers still see the
            // original IOException.
            MessageBuilder.logError(this.timer, this.metricBuilder, this.metricBuilder);
            throw e;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        // equals, hashCode and toString all delegate to the wrapped connection.
        return this.connection.equals(obj);
    }

    public final Object getContent() throws IOException {
        applyRequestMethod();
        // getResponseCode makes the connection send the request and read the status. The code is
        // therefore recorded even if reading the content fails afterwards.
        int responseCode = this.connection.getResponseCode();
        this.metricBuilder.setHttpResponseCode(responseCode);
        Object content;
        try {
            content = this.connection.getContent();
        } catch (IOException e) {
            MessageBuilder.logError(this.timer, this.metricBuilder, this.metricBuilder);
            throw e;
        }
        if (content instanceof InputStream) {
            this.metricBuilder.setResponseContentType(this.connection.getContentType());
            // Stream content is handed to InstrumentedInputStream with the same builder and timer,
            // and build is not called on this path.
            return new InstrumentedInputStream((InputStream) content, this.metricBuilder, this.timer);
        }
        this.metricBuilder.setResponseContentType(this.connection.getContentType());
        // getContentLength returns -1 when the length is unknown, and that value is recorded as it
        // is.
        this.metricBuilder.setResponsePayloadBytes(this.connection.getContentLength());
        this.metricBuilder.setTimeToResponseCompletedMicros(this.timer.a());
        // For non-stream content the metric is completed here, and nothing further is tracked for
        // the caller.
        this.metricBuilder.build();
        return content;
    }

    public final int getResponseCode() throws IOException {
        applyRequestMethod();
        if (this.responseStartTimeUs == -1) {
            // Only on the first response call, the value read from the timer is stored as the
            // response-initiated time directly on the underlying metric message.
            long responseStart = this.timer.a();
            this.responseStartTimeUs = responseStart;
            k_2 protoBuilder = this.metricBuilder.builder;
            protoBuilder.l();
            NetworkRequestMetric.setTimeToResponseInitiatedUs((NetworkRequestMetric) protoBuilder.s, responseStart);
        }
        try {
            int responseCode = this.connection.getResponseCode();
            this.metricBuilder.setHttpResponseCode(responseCode);
            return responseCode;
        } catch (IOException e) {
            MessageBuilder.logError(this.timer, this.metricBuilder, this.metricBuilder);
            throw e;
        }
    }

    public final String getResponseMessage() throws IOException {
        applyRequestMethod();
        if (this.responseStartTimeUs == -1) {
            long responseStart = this.timer.a();
            this.responseStartTimeUs = responseStart;
            k_2 protoBuilder = this.metricBuilder.builder;
            protoBuilder.l();
            NetworkRequestMetric.setTimeToResponseInitiatedUs((NetworkRequestMetric) protoBuilder.s, responseStart);
        }
        try {
            String responseMessage = this.connection.getResponseMessage();
            // The code is read separately after the message so that it is recorded as well.
            this.metricBuilder.setHttpResponseCode(this.connection.getResponseCode());
            return responseMessage;
        } catch (IOException e) {
            MessageBuilder.logError(this.timer, this.metricBuilder, this.metricBuilder);
            throw e;
        }
    }

    @Override
    public final int hashCode() {
        return this.connection.hashCode();
    }

    @Override
    public final String toString() {
        return this.connection.toString();
    }

    /**
     * Same flow as getContent(), but the connection may choose among the given classes.
     */
    public final Object getContent(Class[] classes) throws IOException {
        applyRequestMethod();
        int responseCode = this.connection.getResponseCode();
        this.metricBuilder.setHttpResponseCode(responseCode);
        Object content;
        try {
            content = this.connection.getContent(classes);
        } catch (IOException e) {
            MessageBuilder.logError(this.timer, this.metricBuilder, this.metricBuilder);
            throw e;
        }
        if (content instanceof InputStream) {
            this.metricBuilder.setResponseContentType(this.connection.getContentType());
            return new InstrumentedInputStream((InputStream) content, this.metricBuilder, this.timer);
        }
        this.metricBuilder.setResponseContentType(this.connection.getContentType());
        this.metricBuilder.setResponsePayloadBytes(this.connection.getContentLength());
        this.metricBuilder.setTimeToResponseCompletedMicros(this.timer.a());
        this.metricBuilder.build();
        return content;
    }

    public final InputStream getErrorStream() {
        NetworkMetricBuilder builder = this.metricBuilder;
        applyRequestMethod();
        try {
            builder.setHttpResponseCode(this.connection.getResponseCode());
        } catch (IOException unused) {
            logger.debug("IOException thrown trying to obtain the response code");
        }
        InputStream errorStream = this.connection.getErrorStream();
        if (errorStream != null) {
            return new InstrumentedInputStream(errorStream, builder, this.timer);
        }
        // null when there is no error body; it is passed through unwrapped.
        return errorStream;
    }

    public final InputStream getInputStream() throws IOException {
        NetworkMetricBuilder builder = this.metricBuilder;
        Timer timer = this.timer;
        applyRequestMethod();
        int responseCode = this.connection.getResponseCode();
        builder.setHttpResponseCode(responseCode);
        // The content type is recorded before the stream is opened, so it is present even when
        // getInputStream throws, as it does for error status codes.
        builder.setResponseContentType(this.connection.getContentType());
        try {
            InputStream inputStream = this.connection.getInputStream();
            if (inputStream != null) {
                return new InstrumentedInputStream(inputStream, builder, timer);
            }
            return inputStream;
        } catch (IOException e) {
            MessageBuilder.logError(this.timer, this.metricBuilder, this.metricBuilder);
            throw e;
        }
    }

    /**
     * Unlike the read paths, this method does not call applyRequestMethod and does not record a
     * request start.
     */
    public final OutputStream getOutputStream() throws IOException {
        Timer timer = this.timer;
        NetworkMetricBuilder builder = this.metricBuilder;
        try {
            OutputStream outputStream = this.connection.getOutputStream();
            if (outputStream != null) {
                return new InstrumentedOutputStream(outputStream, builder, timer);
            }
            return outputStream;
        } catch (IOException e) {
            MessageBuilder.logError(this.timer, this.metricBuilder, this.metricBuilder);
            throw e;
        }
    }
}
