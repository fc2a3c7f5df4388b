/*
 * Exposes string-returning functions implemented in a native library, which is loaded when this
 * class is first initialized. None of the functions take arguments, so every result comes entirely
 * from native code.
 */
package com.velrovan.frenchenglishbible.Utils

class Development {
    companion object {
        init {
            try {
                // This runs during the class's static initialization, so the load is attempted
                // before any instance method can be called.
                System.loadLibrary("development")
            } catch (e: UnsatisfiedLinkError) {
                // A failed load is only printed, not rethrown. The class still initializes, but
                // each external call below then throws UnsatisfiedLinkError.
                e.printStackTrace()
            }

        }
    }
    /**
     * JNI binds each function to a native symbol built from this package, class and method name,
     * so renaming, moving or re-packaging any of them breaks the link.
     */
    external fun getShareUrl(): String
    external fun getPasswordDB(): String
    external fun getZIPPasswordl(): String
    external fun getDontationDashboardUrl(): String
    external fun getTalktoSupport(): String
    external fun getFAQUrl(): String
    external fun getFeedbackUrl(): String

    external fun getBiblePrivacyPolicy(): String
    external fun getBibleTermsCondition(): String
    external fun getDPPaaword(): String
    external fun getMailId(): String

    external fun getDevelopmentOlyBible(): String
    external fun getOlyBible(): String
    external fun getGuranPrivacyPolicy(): String
    external fun getGuranTermsCondition(): String
    external fun getAdsManager(): String
    external fun getDevloperUrl(): String

    external fun getcommentrybibleUrl(): String
    external fun getfreshergateApi(): String
    external fun nearByChurchApi(): String
    external fun getfeedbackLink(): String
    external fun getskyraanappsApi(): String
    external fun getVelrovanWebsite(): String
    external fun getsurvayUrl(): String
    external fun getDontationUrl(): String
    external fun getFontUrl(): String
    external fun getLiveUrl(): String
    external fun getMusicUrl(): String
    external fun getReadingPlanUrl(): String
    external fun getReadingPlanUrlplanDetailsbyPlanId(): String
    external fun getSoicalLoginURL(): String

}
