/*
 * Calls CategoryRemoteDao against the stub API server, which the rule starts on api_base_url's
 * port before each test and stops after it. The answer helper enqueues a call and runs the main
 * Looper until the data arrives, because HttpCall delivers answers there. The tests check a lookup
 * by name, two pages of one category, and a failure with its HTTP code for an unknown id.
 */
package com.welmelix.nokat.remote.category;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.welmelix.nokat.R;
import com.welmelix.nokat.TestSupport;
import com.welmelix.nokat.network.HttpCall;
import com.welmelix.nokat.remote.model.BaseWrapper;
import com.welmelix.nokat.remote.model.Data;
import com.welmelix.nokat.remote.model.Images;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import retrofit2.HttpException;

@RunWith(RobolectricTestRunner.class)
public class CategoryRemoteDaoTest {
    @Rule
    public final ExternalResource apiServer = TestSupport.apiServer();

    @Test
    public void findsCategoriesByName() throws Exception {
        List<Data> categories = answer(CategoryRemoteDao.getInstance().getAllCategories("Islamic"));
        // The stub answers this name with one category, id 7, which the paging test uses.
        assertEquals(1, categories.size());
        assertEquals(7, categories.get(0).getId());
        assertEquals("Islamic", categories.get(0).getName());
    }

    @Test
    public void pagesTheImagesOfACategory() throws Exception {
        List<Images> page1 = answer(CategoryRemoteDao.getInstance().getCategoryById(7, 1));
        List<Images> page2 = answer(CategoryRemoteDao.getInstance().getCategoryById(7, 2));
        // Page 1 is full at 20 pictures, and page 2 holds the remaining 10.
        assertEquals(20, page1.size());
        assertEquals(10, page2.size());
        String baseUrl = RuntimeEnvironment.getApplication().getString(R.string.api_base_url);
        // Paths come back as absolute links under the server's base URL.
        assertTrue(page1.get(0).getPath().startsWith(baseUrl + "images/"));
        // The first picture of page 2 is newer than the last one of page 1, so the pages run
        // oldest first.
        assertTrue(page2.get(0).getCreated_at_timestamp().intValue() > page1.get(19).getCreated_at_timestamp().intValue());
    }

    @Test
    public void anUnknownCategoryIsAFailure() throws Exception {
        AtomicReference<Throwable> failure = new AtomicReference<>();
        // Enqueued directly, because answer treats any failure as an error.
        CategoryRemoteDao.getInstance().getCategoryById(999, 1).enqueue(new HttpCall.HttpCallback<BaseWrapper<List<Images>>>() {
            @Override
            public void onSuccess(BaseWrapper<List<Images>> body) {
            }

            @Override
            public void onFailure(Throwable error) {
                failure.set(error);
            }
        });
        TestSupport.await(() -> failure.get() != null);
        // HttpCall turns the 404 answer into an HttpException that keeps its code.
        assertEquals(404, ((HttpException) failure.get()).code());
    }

    private static <T> T answer(HttpCall<BaseWrapper<T>> call) throws InterruptedException {
        AtomicReference<T> data = new AtomicReference<>();
        call.enqueue(new HttpCall.HttpCallback<BaseWrapper<T>>() {
            @Override
            public void onSuccess(BaseWrapper<T> body) {
                data.set(body.getData());
            }

            @Override
            public void onFailure(Throwable error) {
                throw new AssertionError(error);
            }
        });
        // A body whose data is null is waited on until await times out.
        TestSupport.await(() -> data.get() != null);
        return data.get();
    }
}
