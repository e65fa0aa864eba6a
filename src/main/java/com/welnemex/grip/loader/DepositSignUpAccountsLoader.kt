package com.welnemex.grip.loader

import androidx.loader.content.Loader
import com.welnemex.android.utils.GripBus
import com.welnemex.grip.loader.dataprovider.DepositSignUpAccountsProvider
import com.welnemex.grip.vo.UserAccountResultVo

/**
 * Loads the accounts the user can sign up for remote deposit, with their institutions' names.
 */
class DepositSignUpAccountsLoader(bus: GripBus) :
    StandardViewLoader<List<UserAccountResultVo>, DepositSignUpAccountsLoader.LoaderView>(bus) {

    override fun getLoader(): Loader<List<UserAccountResultVo>> =
        DataProvidedLoader(loaderContext, DepositSignUpAccountsProvider())

    override fun getLoaderId(): Int = (loaderContext as LoaderActivity).getLoaderId(javaClass)

    interface LoaderView : StandardViewLoader.ViewCallbacks<List<UserAccountResultVo>>
}
