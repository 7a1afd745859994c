package reporting

/** The SDK's error reporter for Google Pay: the executor and factory of its analytics requests. */
class EventReporter(val executor: analytics.RequestExecutor, val factory: requests.AnalyticsRequestFactory)
