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

    private AutocompleteListItemBinding(LinearLayout rootView, ImageView bottomImage, TextView errorMessage, ImageView placeIcon, TextView title) {
        this.rootView = rootView;
        this.bottomImage = bottomImage;
        this.errorMessage = errorMessage;
        this.placeIcon = placeIcon;
        this.title = title;
    }

    public static AutocompleteListItemBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because the inflated view is added to it by
     * hand.
     */
    public static AutocompleteListItemBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the item itself rather than the parent, so
        // bind() receives the row layout. parent still supplies the layout params.
        View root = layoutInflater.inflate(R.layout.autocomplete_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The view must be the layout's LinearLayout root. Any other root type fails the cast.
     */
    public static AutocompleteListItemBinding bind(View view) {
        // id always holds the one being looked up, so the exception names the first missing child.
        int id = R.id.bottom_image;
        ImageView bottomImage = ViewBindings.findChildViewById(view, id);
        if (bottomImage != null) {
            id = R.id.errorMessage;
            TextView errorMessage = ViewBindings.findChildViewById(view, id);
            if (errorMessage != null) {
                id = R.id.placeIcon;
                ImageView placeIcon = ViewBindings.findChildViewById(view, id);
                if (placeIcon != null) {
                    id = R.id.title;
                    TextView title = ViewBindings.findChildViewById(view, id);
                    if (title != null) {
                        return new AutocompleteListItemBinding((LinearLayout) view, bottomImage, errorMessage, placeIcon, title);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
