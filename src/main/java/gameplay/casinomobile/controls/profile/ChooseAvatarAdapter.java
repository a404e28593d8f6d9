/*
 * Feeds a RecyclerView a fixed grid of avatar images and reports taps. Each position maps to the
 * drawable named avatar_ plus position+1. updateCurrentAvatar moves the highlight by rebinding
 * every item, and the listener can be swapped at any time because each tap reads it at the moment
 * it happens.
 */
package gameplay.casinomobile.controls.profile;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import gameplay.casinomobile.utils.Configuration;

/**
 * Grid of the avatars avatar_1 .. avatar_45; the current one is drawn highlighted, the others
 * dimmed. A tap reports the avatar id to the listener, if one is set.
 */
public class ChooseAvatarAdapter extends RecyclerView.Adapter<ChooseAvatarAdapter.AvatarHolder> {
    private static final int AVATAR_COUNT = 45;

    private final Context mContext;
    private int mCurrentId;
    private OnChooseAvatar mListener;

    public ChooseAvatarAdapter(Context context, int currentAvatarId, OnChooseAvatar listener) {
        mContext = context;
        mCurrentId = currentAvatarId;
        mListener = listener;
    }

    public void updateCurrentAvatar(int avatarId) {
        mCurrentId = avatarId;
        // Rebinds all 45 items, because both the old and the new current avatar need their alpha
        // redrawn.
        notifyDataSetChanged();
    }

    public void setOnChooseListener(OnChooseAvatar listener) {
        mListener = listener;
    }

    @Override
    public AvatarHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView view = new ImageView(mContext);
        int pad = Configuration.toPixels(6);
        view.setPadding(pad, pad, pad, pad);
        view.setAdjustViewBounds(true);
        return new AvatarHolder(view);
    }

    @Override
    public void onBindViewHolder(AvatarHolder holder, int position) {
        // Positions are 0-based and avatar ids 1-based: position 0 shows avatar_1, position 44
        // shows avatar_45.
        final int avatarId = position + 1;
        ImageView view = (ImageView) holder.itemView;
        // The drawable is looked up by name at bind time; a name that does not exist resolves to
        // id 0.
        view.setImageResource(mContext.getResources().getIdentifier("avatar_" + avatarId, "drawable", mContext.getPackageName()));
        view.setAlpha(avatarId == mCurrentId ? 1f : 0.5f);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, the tap does nothing.
                if (mListener != null)
                    mListener.onChoose(avatarId);
            }
        });
    }

    @Override
    public int getItemCount() {
        return AVATAR_COUNT;
    }

    static class AvatarHolder extends RecyclerView.ViewHolder {
        AvatarHolder(View itemView) {
            super(itemView);
        }
    }
}
