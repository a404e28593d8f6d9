/*
 * Binds EmoticonView's six annotated view fields to their child views by id, and clears them again
 * on unbind. The single-argument constructor uses the view itself as the place to search. Each
 * lookup requires the view to exist and to have the declared type. unbind nulls every field and
 * works once; a second call throws.
 */
package gameplay.casinomobile.controls.emoticon;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import gameplay.casinomobile.R;
import gameplay.casinomobile.controls.basic.NonScrollableScrollView;

public class EmoticonView_ViewBinding implements Unbinder {
    private EmoticonView target;

    /**
     * Delegates with the target as its own source view.
     */
    public EmoticonView_ViewBinding(EmoticonView target) {
        this(target, target);
    }

    public EmoticonView_ViewBinding(EmoticonView target, View source) {
        this.target = target;

        target.emoticonSelectionList = Utils.findRequiredViewAsType(source, R.id.emoticon_selection_list, "field 'emoticonSelectionList'", RecyclerView.class);
        target.scrollViewContainer = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scrollViewContainer'", NonScrollableScrollView.class);
        target.liveFeedEmoticonContainer = Utils.findRequiredViewAsType(source, R.id.live_feed_emoticon_container, "field 'liveFeedEmoticonContainer'", LinearLayout.class);
        target.emoticonsGallery = Utils.findRequiredViewAsType(source, R.id.emoticons_gallery, "field 'emoticonsGallery'", GridView.class);
        target.emoticonParent = Utils.findRequiredViewAsType(source, R.id.parent_emoticon, "field 'emoticonParent'", LinearLayout.class);
        target.emoticonDisable = Utils.findRequiredViewAsType(source, R.id.emoticon_disable, "field 'emoticonDisable'", ImageView.class);
    }

    @Override
    public void unbind() {
        EmoticonView target = this.target;
        // A null target marks bindings already cleared, which makes a second unbind fail rather
        // than silently repeat.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.emoticonSelectionList = null;
        target.scrollViewContainer = null;
        target.liveFeedEmoticonContainer = null;
        target.emoticonsGallery = null;
        target.emoticonParent = null;
        target.emoticonDisable = null;
    }
}
