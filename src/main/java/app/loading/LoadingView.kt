package app.loading

/** A screen that shows a request's progress (SupportTicketFragment). Written from its caller (exists nowhere). */
interface LoadingView {
    fun setLoading(loading: Boolean)
}
