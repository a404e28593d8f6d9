/*
 * Feeds the shared product-list screen of ProductListFragment: the request is
 * NativeService.loadSuperbull, and the rows are the products list of the SuperbullResponse, shown
 * as empty when it is null.
 */
package gameplay.casinomobile.ui.fragment;

import gameplay.casinomobile.data.model.SuperbullResponse;
import gameplay.casinomobile.data.model.Product;
import gameplay.casinomobile.data.remote.NativeService;

import java.util.List;

import retrofit2.Call;

public class SuperbullFragment extends ProductListFragment<SuperbullResponse> {

    @Override
    protected Call<SuperbullResponse> load(NativeService service) {
        return service.loadSuperbull();
    }

    @Override
    protected List<Product> productsOf(SuperbullResponse response) {
        return response.products;
    }
}
