/*
 * Base for screens that list products: a subclass supplies the Retrofit call (load) and how to
 * take the Product list out of its response (productsOf). onCreateView builds a vertical layout
 * with an empty-state text above a ListView and starts the call. Both callbacks hand a list to
 * show, which swaps it into the shared products list on the main thread. The adapter and the click
 * listener read that one list, so it is changed only inside show's posted Runnable. Tapping a row
 * that has a URL posts a route to "/web" with the URL made absolute against the member site.
 */
package gameplay.casinomobile.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem;
import com.squareup.picasso.Picasso;

import gameplay.casinomobile.R;
import gameplay.casinomobile.data.model.Product;
import gameplay.casinomobile.data.remote.NativeService;
import gameplay.casinomobile.events.EventRoute;
import gameplay.casinomobile.navigation.BaseFragment;
import gameplay.casinomobile.utils.Configuration;
import gameplay.casinomobile.utils.UIUtils;
import gameplay.casinomobile.webview.WebViewFragment;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A product screen: loads its list from the member site and shows each product's image and
 * name; a tap opens the product's page in the web screen.
 */
public abstract class ProductListFragment<T> extends BaseFragment {

    /**
     * Bound to the main looper whichever thread builds or uses it; show posts every list change
     * through it.
     */
    private final Handler main = new Handler(Looper.getMainLooper());
    /**
     * One list shared by the adapter and the click listener; it is cleared and refilled in place,
     * so the adapter's reference stays valid.
     */
    private final List<Product> products = new ArrayList<>();
    /**
     * Null once the view is destroyed; show uses that to skip view work for a late response.
     */
    private TextView emptyText;
    private BaseAdapter adapter;

    /**
     * Called once per onCreateView with a service built from the activity; the returned call is
     * enqueued at once, so it must not have been executed yet.
     */
    protected abstract Call<T> load(NativeService service);

    /**
     * Called only with a non-null body; returning null is allowed and shows the empty state.
     */
    protected abstract List<Product> productsOf(T response);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);
        emptyText = new TextView(getActivity());
        emptyText.setGravity(Gravity.CENTER);
        emptyText.setTextColor(Color.WHITE);
        emptyText.setText(R.string.no_items);
        emptyText.setVisibility(View.GONE);
        root.addView(emptyText);
        ListView list = new ListView(getActivity());
        adapter = new ProductAdapter();
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes products directly, which holds because getCount reports the
                // size of the same list.
                String url = products.get(position).url;
                // Rows without a url ignore the tap.
                if (url != null) eventBus.post(new EventRoute("/web", WebViewFragment.makeArgs(absolute(url))));
            }
        });
        root.addView(list);

        // A new request is made on each view creation, and nothing cancels it when the view goes
        // away; that is why show checks emptyText.
        load(NativeService.MakeNativeService.INSTANCE.create(getActivity(), null)).enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                // A null body and a null product list both end as an empty list, so the "no items"
                // text appears instead of a blank screen.
                List<Product> loaded = response.body() != null ? productsOf(response.body()) : null;
                show(loaded != null ? loaded : new ArrayList<Product>());
            }

            @Override
            public void onFailure(Call<T> call, Throwable error) {
                // A network or parsing failure shows the same empty state as an empty response.
                error.printStackTrace();
                show(new ArrayList<Product>());
            }
        });
        return root;
    }

    /** Retrofit answers on the main thread only on a device, so the list is updated there explicitly. */
    private void show(final List<Product> loaded) {
        main.post(new Runnable() {
            @Override
            public void run() {
                // products is updated even when the view is gone; the next onCreateView starts a
                // new request anyway.
                products.clear();
                products.addAll(loaded);
                if (emptyText == null) return;
                emptyText.setVisibility(products.isEmpty() ? View.VISIBLE : View.GONE);
                // Without this the ListView keeps its old count and could ask for positions past
                // the end of the refilled list.
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onDestroyView() {
        // Marks the view as gone for callbacks that arrive later; the list and adapter are rebuilt
        // by the next onCreateView.
        emptyText = null;
        super.onDestroyView();
    }

    /** Relative paths are on the member site. */
    private static String absolute(String path) {
        // The "http" test also matches "https". Otherwise the path is appended unchanged, and
        // MEMBERSITE_DOMAIN has no trailing slash, so the path needs its own leading "/":
        // "/img/a.png" becomes MEMBERSITE_DOMAIN + "/img/a.png".
        return path.startsWith("http") ? path : Configuration.MEMBERSITE_DOMAIN + path;
    }

    @Override
    public String getFragmentName() {
        // The subclass's name, such as "SportsFragment", since getClass is the runtime type.
        return getClass().getSimpleName();
    }

    @Override
    public List<IDrawerItem> getMenus() {
        return null;
    }

    @Override
    public boolean displayNavBar() {
        return true;
    }

    @Override
    public boolean displayBottomNavBar() {
        return true;
    }

    private class ProductAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return products.size();
        }

        @Override
        public Object getItem(int position) {
            return products.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycled rows come only from this adapter, so child 0 is the ImageView and child 1
            // is the name TextView; changing the build order below breaks the casts.
            LinearLayout row = (LinearLayout) convertView;
            if (row == null) {
                row = new LinearLayout(parent.getContext());
                row.setGravity(Gravity.CENTER_VERTICAL);
                // Converted from dp so the 8 dp padding and the 64 dp square image keep their size
                // across screen densities.
                int pad = UIUtils.dpToPx(parent.getContext(), 8);
                row.setPadding(pad, pad, pad, pad);
                int size = UIUtils.dpToPx(parent.getContext(), 64);
                row.addView(new ImageView(parent.getContext()), new LinearLayout.LayoutParams(size, size));
                TextView name = new TextView(parent.getContext());
                name.setPadding(pad, 0, 0, 0);
                name.setTextColor(Color.WHITE);
                row.addView(name);
            }
            Product product = products.get(position);
            ((TextView) row.getChildAt(1)).setText(product.name);
            ImageView image = (ImageView) row.getChildAt(0);
            if (product.imageSource != null && !product.imageSource.isEmpty()) {
                Picasso.with(parent.getContext()).load(absolute(product.imageSource)).into(image);
            } else {
                // A recycled row may still have a Picasso load pending for the product it showed
                // before; cancelling it keeps that old image from landing on this row.
                Picasso.with(parent.getContext()).cancelRequest(image);
                image.setImageDrawable(null);
            }
            return row;
        }
    }
}
