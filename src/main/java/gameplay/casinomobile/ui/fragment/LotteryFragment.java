/*
 * Lists lottery products: load chooses the service call, and productsOf returns the response's
 * product list exactly as received.
 */
package gameplay.casinomobile.ui.fragment;

import gameplay.casinomobile.data.model.LotteryResponse;
import gameplay.casinomobile.data.model.Product;
import gameplay.casinomobile.data.remote.NativeService;

import java.util.List;

import retrofit2.Call;

public class LotteryFragment extends ProductListFragment<LotteryResponse> {

    @Override
    protected Call<LotteryResponse> load(NativeService service) {
        return service.loadLottery();
    }

    @Override
    protected List<Product> productsOf(LotteryResponse response) {
        return response.products;
    }
}
