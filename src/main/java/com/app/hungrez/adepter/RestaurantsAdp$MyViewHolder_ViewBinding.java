/*
 * Connects a RestaurantsAdp.MyViewHolder to the views of one inflated restaurant row, and later
 * detaches it. The constructor looks up fifteen ids in the row view and stores each typed view in
 * the matching holder field. ButterKnife.bind, called in the holder, finds this class by its name
 * and runs that constructor. unbind must follow construction and run only once, because it nulls
 * the stored target before it clears the fields.
 */
package com.app.hungrez.adepter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.hungrez.R;

public class RestaurantsAdp$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * This is the holder being filled. unbind sets it to null, and that is how a repeated unbind is
   * detected.
   */
  private RestaurantsAdp.MyViewHolder target;

  public RestaurantsAdp$MyViewHolder_ViewBinding(RestaurantsAdp.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws at once, with a message naming the field, if the id is absent from the
    // row or the view is not of the given class. A layout change that drops or retypes one of
    // these views therefore breaks holder creation rather than a later bind.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.txtSdesc = Utils.findRequiredViewAsType(source, R.id.txt_sdesc, "field 'txtSdesc'", TextView.class);
    target.txtLocation = Utils.findRequiredViewAsType(source, R.id.txt_location, "field 'txtLocation'", TextView.class);
    target.txtTime = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'txtTime'", TextView.class);
    target.txtPrice = Utils.findRequiredViewAsType(source, R.id.txt_price, "field 'txtPrice'", TextView.class);
    target.txtOffers = Utils.findRequiredViewAsType(source, R.id.txt_offers, "field 'txtOffers'", TextView.class);
    target.txt_freee_del = Utils.findRequiredViewAsType(source, R.id.txt_freee_del, "field 'txt_freee_del'", TextView.class);
    target.txtStar = Utils.findRequiredViewAsType(source, R.id.txt_star, "field 'txtStar'", TextView.class);
    target.txt_price_right = Utils.findRequiredViewAsType(source, R.id.txt_price_right, "field 'txt_price_right'", TextView.class);
    target.faviourite = Utils.findRequiredViewAsType(source, R.id.faviourite, "field 'faviourite'", ImageView.class);
    target.lvlOfferdata = Utils.findRequiredViewAsType(source, R.id.lvl_offerdata, "field 'lvlOfferdata'", LinearLayout.class);
    target.txtOffertitle = Utils.findRequiredViewAsType(source, R.id.txt_offertitle, "field 'txtOffertitle'", TextView.class);
    target.lvlItmeclik = Utils.findRequiredViewAsType(source, R.id.lvl_itmeclik, "field 'lvlItmeclik'", LinearLayout.class);
    target.txtKm = Utils.findRequiredViewAsType(source, R.id.txt_km, "field 'txtKm'", TextView.class);
  }

  @Override
  public void unbind() {
    RestaurantsAdp.MyViewHolder target = this.target;
    // A second call throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field means the holder no longer references the row views.
    target.imageView = null;
    target.txtTitle = null;
    target.txtSdesc = null;
    target.txtLocation = null;
    target.txtTime = null;
    target.txtPrice = null;
    target.txtOffers = null;
    target.txt_freee_del = null;
    target.txtStar = null;
    target.txt_price_right = null;
    target.faviourite = null;
    target.lvlOfferdata = null;
    target.txtOffertitle = null;
    target.lvlItmeclik = null;
    target.txtKm = null;
  }
}
