/*
 * Wraps a BaseNavigationDrawerViewModel as a two-argument function that passes an institution link
 * and a selected navigation item to its onInstitutionLinkSelected.
 */
package com.welnemex.grip.navigation.drawer

import com.welnemex.android.common.ui.SelectableNavigationItem
import com.welnemex.android.institution.model.InstitutionLink

internal class BaseNavigationDrawerViewModelPerformUpdateState1(receiver: Any?) : 
            kotlin.jvm.internal.FunctionReferenceImpl(2, receiver, BaseNavigationDrawerViewModel::class.java, "onInstitutionLinkSelected", 
            "onInstitutionLinkSelected(Lcom/welnemex/android/institution/model/InstitutionLink;Lcom/welnemex/android/common/ui/SelectableNavigationItem;)V", 0), 
            Function2<InstitutionLink, SelectableNavigationItem, Unit> {

    override fun invoke(institutionLink: InstitutionLink, selectedItem: SelectableNavigationItem) {
        (this.receiver as BaseNavigationDrawerViewModel).onInstitutionLinkSelected(institutionLink, selectedItem)
    }
}
