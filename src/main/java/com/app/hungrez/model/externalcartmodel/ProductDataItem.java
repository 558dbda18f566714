/*
 * Wraps the Menuitem_Data JSON array, which Gson maps into a list of MenuitemDataItem; the list
 * stays null when the key is absent.
 */
package com.app.hungrez.model.externalcartmodel;

import com.app.hungrez.model.MenuitemDataItem;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProductDataItem{

	@SerializedName("Menuitem_Data")
	private List<MenuitemDataItem> menuitemData;

	public void setMenuitemData(List<MenuitemDataItem> menuitemData){
		this.menuitemData = menuitemData;
	}

	public List<MenuitemDataItem> getMenuitemData(){
		return menuitemData;
	}

}
