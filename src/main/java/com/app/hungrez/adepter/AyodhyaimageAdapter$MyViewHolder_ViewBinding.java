/*
 * Sets a gallery tile holder's image view and play-mark view from the tile's root view, and clears
 * them in unbind, which throws if called twice.
 */
package com.app.hungrez.adepter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.hungrez.R;

public class AyodhyaimageAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private AyodhyaimageAdapter.MyViewHolder target;

  /**
   * This is the only constructor, and it needs the item view as source, since a holder has no
   * window to fall back on.
   */
  public AyodhyaimageAdapter$MyViewHolder_ViewBinding(AyodhyaimageAdapter.MyViewHolder target, View source) {
    this.target = target;
    target.imgGallery = Utils.findRequiredViewAsType(source, R.id.img_gallery, "field 'imgGallery'", ImageView.class);
    target.imgPlay = Utils.findRequiredViewAsType(source, R.id.img_play, "field 'imgPlay'", ImageView.class);
  }

  @Override
  public void unbind() {
    AyodhyaimageAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgGallery = null;
    target.imgPlay = null;
  }
}
