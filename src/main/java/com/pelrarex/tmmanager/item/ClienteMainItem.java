/*
 * Listener contract: clickItem gets the chosen ACliente, and deleteItem also gets its position.
 */
package com.pelrarex.tmmanager.item;

import com.pelrarex.tmmanager.data.Get.Clientes.ACliente;

public interface ClienteMainItem {

    void clickItem(ACliente item);
    void deleteItem(ACliente item,int position);

}
