/*
 * Wires a screen to the presenter and interactor of its journey (VIP pattern): makes a new one of
 * each class and hands them to the screen, which reads them back with getPresenter and
 * getInteractor.
 */
package com.bridenix.personalbanking.common.builders

object VipConfigurator {
    @JvmStatic
    fun configure(
        activity: AbstractActivity,
        presenterClass: Class<out AbstractPresenter>,
        interactorClass: Class<out AbstractInteractor>
    ) {
        activity.presenter = presenterClass.getDeclaredConstructor().newInstance()
        activity.interactor = interactorClass.getDeclaredConstructor().newInstance()
    }
}
