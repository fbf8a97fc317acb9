/*
 * Listener contract: clickItem gets the chosen ASProceso entry, and deleteItem also gets its
 * position.
 */
package com.pelrarex.tmmanager.item;

import com.pelrarex.tmmanager.data.Get.Serviciosprocesos.ASProceso;

public interface ServiciosProcesoMainItem {

    void clickItem(ASProceso item);
    void deleteItem(ASProceso item,int position);

}
