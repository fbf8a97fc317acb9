/*
 * Listener contract for accumulated services: clickItem receives an Aservicioacumulado, and
 * deleteItem receives it with its position.
 */
package com.pelrarex.tmmanager.item;

import com.pelrarex.tmmanager.data.Get.Serviciosacumulado.Aservicioacumulado;

public interface ServicioAcumuladoMainItem {

    void clickItem(Aservicioacumulado item);
    void deleteItem(Aservicioacumulado item,int position);

}
