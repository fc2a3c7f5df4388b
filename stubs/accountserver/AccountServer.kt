// Stand-in for the account server that the app's login, registration and sync calls talk to: a plain
// stand-in, since a sign-in service is not rebuilt. The app calls it in-process (no address, no
// network). Accounts, passwords and one-time codes live in memory, and every answer is computed from
// what the calls gave it: a wrong code or password is refused. There is no mail: a code "sent by
// e-mail" is kept in `mailbox` for a test to read. Each account's synced notes, colours and
// bookmarks are kept in `synced`.
package accountserver

import kotlin.random.Random

object AccountServer {
    /** The server's answer: `value` is the code sent or the user id when `ok`. */
    class Answer(val ok: Boolean, val message: String, val value: String = "")

    private class Account(val id: String, val name: String, val mobile: String, var password: String)

    private val accounts = mutableMapOf<String, Account>()
    private val codes = mutableMapOf<String, String>()
    private val resets = mutableSetOf<String>()

    /** E-mail address → the last code sent to it. */
    val mailbox = mutableMapOf<String, String>()

    /** User id → ("type/book/chapter/verse" → value) of the items that user synced. */
    val synced = mutableMapOf<String, MutableMap<String, String>>()

    private fun send(email: String): Answer {
        val code = Random.nextInt(100000, 1000000).toString()
        codes[email] = code
        mailbox[email] = code
        return Answer(true, "Code sent to $email", code)
    }

    /** A code for a new account; an address that has one is refused. */
    fun registerCode(email: String): Answer =
        if (email in accounts) Answer(false, "This e-mail is already registered") else send(email)

    /** A code to log in with. */
    fun loginCode(email: String): Answer =
        if (email in accounts) send(email) else Answer(false, "No account for this e-mail")

    /** A code to reset the password with; it allows one new password. */
    fun resetCode(email: String): Answer {
        if (email !in accounts) return Answer(false, "No account for this e-mail")
        resets += email
        return send(email)
    }

    /**
     * Logs in with the code last sent to the address or with the password. An address without an
     * account is registered when a name and the code sent to it are given.
     */
    fun login(name: String, email: String, password: String, otp: String, mobile: String): Answer {
        val byCode = otp.isNotEmpty() && codes[email] == otp
        val account = accounts[email]
            ?: if (byCode && name.isNotEmpty()) Account((accounts.size + 1).toString(), name, mobile, password).also { accounts[email] = it }
            else return Answer(false, "No account for this e-mail")
        if (!byCode && (password.isEmpty() || account.password != password)) return Answer(false, "Wrong e-mail or password")
        if (byCode) codes.remove(email)
        return Answer(true, "Welcome ${account.name}", account.id)
    }

    /** Sets a new password after a reset code was sent to the address. */
    fun setPassword(email: String, password: String): Answer {
        val account = accounts[email]
        if (account == null || !resets.remove(email)) return Answer(false, "Ask for a reset code first")
        codes.remove(email)
        account.password = password
        return Answer(true, "Password changed")
    }

    private fun items(userId: String): MutableMap<String, String>? =
        if (accounts.values.any { it.id == userId }) synced.getOrPut(userId) { mutableMapOf() } else null

    /** Keeps an item of the user; type "2" is a bookmark, "3" a note, "4" a colour. */
    fun upload(userId: String, type: String, book: Int, chapter: Int, verse: Int, value: String): Answer {
        val items = items(userId) ?: return Answer(false, "Unknown user")
        items["$type/$book/$chapter/$verse"] = value
        return Answer(true, "Saved")
    }

    fun delete(userId: String, type: String, book: String, chapter: String, verse: String): Answer =
        if (items(userId)?.remove("$type/$book/$chapter/$verse") != null) Answer(true, "Deleted")
        else Answer(false, "No such item")
}
