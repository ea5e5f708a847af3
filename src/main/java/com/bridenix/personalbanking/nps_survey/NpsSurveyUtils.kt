/*
 * Whether an NPS survey is to be offered after a journey. The survey is offered while the
 * "enable_nps_survey" flag in AppCache is on and a survey link is cached for the journey's type;
 * callers switch the flag off once they offer it, so it is asked once a session.
 */
package com.bridenix.personalbanking.nps_survey

import com.bridenix.personalbanking.common.helpers.AppCache

object NpsSurveyUtils {
    const val KEY_ENABLE_NPS_SURVEY = "enable_nps_survey"

    /** AppCache key of the survey link for a journey type. */
    @JvmStatic
    fun surveyUrlKey(type: NpsSurveyType): String = "nps_survey_url_" + type.name

    /** Availability, the survey's redirect URL and its event id (the journey type's name). */
    @JvmStatic
    fun isNpsSurveyActive(type: NpsSurveyType): Triple<Boolean, String?, String?> {
        val url = AppCache.getValueOfAppCache(surveyUrlKey(type)) as? String
        val active = AppCache.getValueOfAppCache(KEY_ENABLE_NPS_SURVEY) == true && !url.isNullOrEmpty()
        return if (active) Triple(true, url, type.name) else Triple(false, null, null)
    }
}
