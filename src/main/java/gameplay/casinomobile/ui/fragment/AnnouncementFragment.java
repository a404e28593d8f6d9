/*
 * Fills the announcement list screen. load chooses the service call, and productsOf turns each
 * announcement into one Product row whose name holds all the text shown.
 */
package gameplay.casinomobile.ui.fragment;

import gameplay.casinomobile.data.model.AnnouncementResponse;
import gameplay.casinomobile.data.model.Product;
import gameplay.casinomobile.data.remote.NativeService;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * The member site's announcements, newest as sent, each as its title, date and text.
 */
public class AnnouncementFragment extends ProductListFragment<AnnouncementResponse> {

    @Override
    protected Call<AnnouncementResponse> load(NativeService service) {
        return service.loadAnnoucements();
    }

    @Override
    protected List<Product> productsOf(AnnouncementResponse response) {
        List<Product> rows = new ArrayList<>();
        // A response without an announcements list gives an empty list, not a failure.
        if (response.announcements == null) return rows;
        for (AnnouncementResponse.Announcement a : response.announcements) {
            Product row = new Product();
            // A null date is left out together with its two-space separator, and the text always
            // starts on a new line below the title.
            row.name = a.title + (a.date != null ? "  " + a.date : "") + "\n" + a.content;
            rows.add(row);
        }
        return rows;
    }
}
