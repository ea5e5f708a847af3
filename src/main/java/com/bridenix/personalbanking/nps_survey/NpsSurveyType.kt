/*
 * The journeys after which the customer may be asked for an NPS survey.
 */
package com.bridenix.personalbanking.nps_survey

enum class NpsSurveyType {
    FAB_CREDIT_CARD_PAYMENT
}
