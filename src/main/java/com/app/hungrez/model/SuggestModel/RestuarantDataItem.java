/*
 * Holds one search suggestion that Gson fills from JSON keys, plus a local isRecentSearch flag.
 * equals and hashCode use only restId, restTitle and type, so address and images never change an
 * item's identity.
 */
package com.app.hungrez.model.SuggestModel;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class RestuarantDataItem {

	@SerializedName("address")
	private String address;

	@SerializedName("rest_title")
	private String restTitle;

	@SerializedName("item_img")
	private String itemImg;

	@SerializedName("rest_image")
	private String restImage;

	@SerializedName("rest_id")
	private String restId;

	@SerializedName("type")
	private String type;

	private boolean isRecentSearch;

	public boolean getIsRecentSearch(){
		return isRecentSearch;
	}
	public void setIsRecentSearch(boolean value){
		isRecentSearch = value;
	}

	public void setRestTitle(String restTitle){
		this.restTitle = restTitle;
	}

	public String getRestTitle(){
		return restTitle;
	}

	public void setAddress(String address){
		this.address = address;
	}

	public String getAddress(){
		return address;
	}

	public void setItemImg(String itemImg){
		this.itemImg = itemImg;
	}

	public String getItemImg(){
		return itemImg;
	}

	public void setRestImage(String restImage){
		this.restImage = restImage;
	}

	public String getRestImage(){
		return restImage;
	}

	public void setRestId(String restId){
		this.restId = restId;
	}

	public String getRestId(){
		return restId;
	}

	public void setType(String type){
		this.type = type;
	}

	public String getType(){
		return type;
	}

	// The recent-search list drops repeats with contains() and a LinkedHashSet: the same
	// restaurant or dish is the same entry, whatever its isRecentSearch flag.
	@Override
	public boolean equals(Object o){
		if (!(o instanceof RestuarantDataItem)) return false;
		RestuarantDataItem r = (RestuarantDataItem) o;
		// Objects.equals counts two nulls as equal, so items that both lack rest_id still match
		// when title and type agree.
		return Objects.equals(restId, r.restId) && Objects.equals(restTitle, r.restTitle) && Objects.equals(type, r.type);
	}

	@Override
	public int hashCode(){
		// Must hash exactly the fields equals compares, or equal items could land in different
		// hash buckets.
		return Objects.hash(restId, restTitle, type);
	}
}
