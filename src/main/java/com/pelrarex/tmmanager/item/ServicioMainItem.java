/*
 * Listener contract: clickItem gets the chosen AServicio, and deleteItem also gets its position.
 */
package com.pelrarex.tmmanager.item;

import com.pelrarex.tmmanager.data.Get.Servicios.AServicio;

public interface ServicioMainItem {

    void clickItem(AServicio item);
    void deleteItem(AServicio item,int position);

}
