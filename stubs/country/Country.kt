package country

/** An event and a state of the country picker that callbacks take; no member is called. */
interface CountryEvent

interface CountryState
