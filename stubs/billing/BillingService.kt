// Stand-in for the app store's billing service (no store can be reached here): a plain stand-in
// that lets the subscription and donation screens run. Nothing is sold or charged: every purchase
// answers unpaid, and only a test's own call to setPaidForTest changes that answer.
package billing

import android.app.Activity

/** The store's billing: whether the app is paid for, and purchases, answered at once. */
object BillingService {
    private var paid = false

    /** Whether the ad-free subscription is paid. */
    fun isPaid(): Boolean = paid

    /** Asks the store to sell productId; onResult gets true when it is paid. */
    fun purchase(activity: Activity, productId: String, onResult: (Boolean) -> Unit) = onResult(paid)

    /** For tests only: the answer the store gives from now on. */
    fun setPaidForTest(value: Boolean) {
        paid = value
    }
}
