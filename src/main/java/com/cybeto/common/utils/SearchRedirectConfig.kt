package com.cybeto.common.utils

import com.cybeto.common.model.CommonInitMo

/**
 * What /common/app/init said about the signed-in user, and the search words that open a page
 * instead of a search. isRedirectAllowed() is the "not a phone user" check of the login gate.
 */
class SearchRedirectConfig private constructor() {

    /** Set once the app-init answer has arrived. */
    var enabled: Boolean = false

    var redirectMap: HashMap<String, CommonInitMo.SearchWordRedirectMo>? = null

    /** The user is a phone user (app init's isPhoneUser; set again by enableSearch()). */
    var paused: Boolean = false

    var searchMode: Boolean = false

    /** Cleared by every BaseYgAct resume; the login gate does not read it. */
    var allowRedirect: Boolean = false

    /**
     * True when the app-init answer says the user is not a phone user, so a held session cookie
     * does not count as signed in.
     */
    fun isRedirectAllowed(): Boolean = enabled && !paused

    /**
     * The page configured for a search word, or null.
     */
    fun getRedirectUrl(word: String?): String? {
        if (word == null) return null
        val map = redirectMap ?: return null
        return (map[word] ?: map.values.firstOrNull { it.word == word })?.redirectUrl
    }

    /**
     * After a sign-in completes (FlagHolder(true)), the user is a phone user.
     */
    fun enableSearch() {
        paused = true
        searchMode = true
    }

    /**
     * After sign-out: back to the state before any app-init answer about the user.
     */
    fun resetSearch() {
        paused = false
        searchMode = false
    }

    companion object {
        private val instance = SearchRedirectConfig()

        @JvmStatic
        fun getInstance(): SearchRedirectConfig = instance
    }
}
