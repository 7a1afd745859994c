/*
 * Declares a memberless customer config, which SessionProvider keeps as its config.
 */
package customer

class CustomerConfig
