/*
 * Lists MS game products: load chooses the service call, and productsOf returns the response's
 * product list exactly as received.
 */
package gameplay.casinomobile.ui.fragment;

import gameplay.casinomobile.data.model.MSGameResponse;
import gameplay.casinomobile.data.model.Product;
import gameplay.casinomobile.data.remote.NativeService;

import java.util.List;

import retrofit2.Call;

public class MSGameFragment extends ProductListFragment<MSGameResponse> {

    @Override
    protected Call<MSGameResponse> load(NativeService service) {
        return service.loadMsGames();
    }

    @Override
    protected List<Product> productsOf(MSGameResponse response) {
        return response.products;
    }
}
