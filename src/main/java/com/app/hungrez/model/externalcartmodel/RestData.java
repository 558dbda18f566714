/*
 * Gson model for a restaurant block: rest_name, addressid and a Product_Data list of
 * ProductDataItem, each holding its own list of menu items.
 */
package com.app.hungrez.model.externalcartmodel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RestData{

	/**
	 * Null when the JSON has no Product_Data key, so callers must check before iterating.
	 */
	@SerializedName("Product_Data")
	private List<ProductDataItem> productData;

	@SerializedName("rest_name")
	private String restName;

	@SerializedName("addressid")
	private String addressid;

	public void setProductData(List<ProductDataItem> productData){
		this.productData = productData;
	}

	public List<ProductDataItem> getProductData(){
		return productData;
	}

	public void setRestName(String restName){
		this.restName = restName;
	}

	public String getRestName(){
		return restName;
	}

	public void setAddressid(String addressid){
		this.addressid = addressid;
	}

	public String getAddressid(){
		return addressid;
	}

}
