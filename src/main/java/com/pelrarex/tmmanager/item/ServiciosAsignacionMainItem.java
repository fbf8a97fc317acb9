/*
 * Listener contract for service assignments: clickItem receives an ASAsignacion, and deleteItem
 * receives it with its position.
 */
package com.pelrarex.tmmanager.item;

import com.pelrarex.tmmanager.data.Get.Serviciosasignacion.ASAsignacion;

public interface ServiciosAsignacionMainItem {

    void clickItem(ASAsignacion item);
    void deleteItem(ASAsignacion item,int position);

}
