/*
 * Walks every layout resource by reflection. For each one the data binding mapper knows under the
 * tag layout/<name>_0, it checks the mapper's id, inflates the layout through DataBindingUtil and
 * checks the binding's class name. Finally it checks that exactly 78 layouts were mapped.
 */
package android.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.LayoutInflater;

import com.fenbenor.yihoufuwu.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class DataBinderMapperTest {

    /** Each layout the mapper names inflates to its own binding, and its tag maps back to it. */
    @Test
    public void everyMappedLayoutInflatesToItsBinding() throws Exception {
        DataBinderMapper mapper = new DataBinderMapper();
        LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());
        int mapped = 0;
        for (Field field : R.layout.class.getFields()) {
            int id = field.getInt(null);
            String tag = "layout/" + field.getName() + "_0";
            // An id of 0 means the mapper has no binding for this layout, so it is skipped and not
            // counted.
            if (mapper.getLayoutId(tag) == 0) {
                continue;
            }
            assertEquals(tag, id, mapper.getLayoutId(tag));
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, id, null, false);
            assertNotNull(field.getName(), binding);
            StringBuilder name = new StringBuilder();
            // Converts the snake-case resource name to Pascal case; for example, dialog_tishi
            // becomes DialogTishi, so the expected class is DialogTishiBinding.
            for (String part : field.getName().split("_")) {
                name.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
            }
            assertEquals(name + "Binding", binding.getClass().getSimpleName());
            mapped++;
        }
        assertEquals(78, mapped);
    }
}
