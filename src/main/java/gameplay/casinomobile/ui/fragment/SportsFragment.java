/*
 * Feeds the shared product-list screen of ProductListFragment: the request is
 * NativeService.loadSports, and the rows are the products list of the SportsResponse, shown as
 * empty when it is null.
 */
package gameplay.casinomobile.ui.fragment;

import gameplay.casinomobile.data.model.SportsResponse;
import gameplay.casinomobile.data.model.Product;
import gameplay.casinomobile.data.remote.NativeService;

import java.util.List;

import retrofit2.Call;

public class SportsFragment extends ProductListFragment<SportsResponse> {

    @Override
    protected Call<SportsResponse> load(NativeService service) {
        return service.loadSports();
    }

    @Override
    protected List<Product> productsOf(SportsResponse response) {
        return response.products;
    }
}
