/*
 * Feeds the shared product-list screen of ProductListFragment: the request is
 * NativeService.loadP2P, and the rows are the products list of the P2PResponse, shown as empty
 * when it is null.
 */
package gameplay.casinomobile.ui.fragment;

import gameplay.casinomobile.data.model.P2PResponse;
import gameplay.casinomobile.data.model.Product;
import gameplay.casinomobile.data.remote.NativeService;

import java.util.List;

import retrofit2.Call;

public class P2PFragment extends ProductListFragment<P2PResponse> {

    @Override
    protected Call<P2PResponse> load(NativeService service) {
        return service.loadP2P();
    }

    @Override
    protected List<Product> productsOf(P2PResponse response) {
        return response.products;
    }
}
