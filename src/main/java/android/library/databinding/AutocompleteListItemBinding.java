package android.library.databinding;

import android.library.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for autocomplete_list_item. It holds the root LinearLayout and the four child views
 * that bind() requires.
 */
public final class AutocompleteListItemBinding implements ViewBinding {
    public final ImageView bottomImage;
    public final TextView errorMessage;
    public final ImageView placeIcon;
    private final LinearLayout rootView;
    public final TextView title;

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    private AutocompleteListItemBinding(LinearLayout linearLayout, ImageView imageView, TextView textView, ImageView imageView2, TextView textView2) {
        this.rootView = linearLayout;
        this.bottomImage = imageView;
        this.errorMessage = textView;
        this.placeIcon = imageView2;
        this.title = textView2;
    }

    public static AutocompleteListItemBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * When z is true, viewGroup must be non-null, because the inflated view is added to it by
     * hand.
     */
    public static AutocompleteListItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Inflating with attachToRoot false returns the item itself rather than the parent, so
        // bind() receives the row layout. viewGroup still supplies the layout params.
        View inflate = layoutInflater.inflate(R.layout.autocomplete_list_item, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * The view must be the layout's LinearLayout root. Any other root type fails the cast.
     */
    public static AutocompleteListItemBinding bind(View view) {
        // i always holds the id being looked up, so the exception names the first missing child.
        int i = R.id.bottom_image;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
        if (imageView != null) {
            i = R.id.errorMessage;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
            if (textView != null) {
                i = R.id.placeIcon;
                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, i);
                if (imageView2 != null) {
                    i = R.id.title;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                    if (textView2 != null) {
                        return new AutocompleteListItemBinding((LinearLayout) view, imageView, textView, imageView2, textView2);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
