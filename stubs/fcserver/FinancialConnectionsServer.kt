package fcserver

import com.stripe.android.financialconnections.model.FinancialConnectionsInstitution
import com.stripe.android.financialconnections.model.PartnerAccount
import java.io.IOException

/**
 * The financial-connections API's server (which can't be had), in memory: the institutions it
 * knows (featured first), the accounts each one links, and the institutions that are down. A
 * search matches names containing the query; listing a down institution's accounts fails. The
 * session's settings: the consent text shown before linking, and whether the session links all
 * accounts itself (skipping the account selection).
 */
class FinancialConnectionsServer {
    var consentText: String? = null
    var skipAccountSelection = false
    val institutions = ArrayList<FinancialConnectionsInstitution>()
    val featured = ArrayList<FinancialConnectionsInstitution>()
    val accounts = HashMap<String, List<PartnerAccount>>()
    val down = HashSet<String>()

    fun search(query: String): List<FinancialConnectionsInstitution> =
        institutions.filter { it.name.contains(query, ignoreCase = true) }

    fun accounts(institutionId: String): List<PartnerAccount> {
        if (institutionId in down) throw IOException("institution $institutionId is unavailable")
        return accounts[institutionId].orEmpty()
    }
}
