/*
 * Shows one guide page chosen by an index that newInstance writes into the fragment's arguments
 * and onCreateView reads back, so the page survives re-creation by the system. The index picks
 * both a drawable from IMAGES and a string from the guide_pages array, so both need an entry for
 * it. Only the page at the last index of IMAGES shows the start button, which opens the login
 * activity by class name and finishes the host activity.
 */
package cn.dradaria.care.activities.guide;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import cn.dradaria.care.R;

/**
 * One page of the first-start guide: its picture and text. The last page's button leaves the
 * guide for the login screen.
 */
public class GuideFragment extends Fragment {
    private static final String ARG_INDEX = "index";
    /**
     * The page count comes from this array: with four pages, index 3 is the last and shows the
     * start button.
     */
    private static final int[] IMAGES = {R.drawable.guide_page_1, R.drawable.guide_page_2,
            R.drawable.guide_page_3, R.drawable.guide_page_4};

    public static GuideFragment newInstance(int index) {
        GuideFragment fragment = new GuideFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_INDEX, index);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_guide, container, false);
        // requireArguments throws when the fragment was not built through newInstance, and an
        // index outside 0 to 3 throws from the array lookups.
        int index = requireArguments().getInt(ARG_INDEX);
        ((ImageView) root.findViewById(R.id.guide_image)).setImageResource(IMAGES[index]);
        ((TextView) root.findViewById(R.id.guide_text)).setText(getResources().getStringArray(R.array.guide_pages)[index]);
        View start = root.findViewById(R.id.guide_start);
        start.setVisibility(index == IMAGES.length - 1 ? View.VISIBLE : View.GONE);
        start.setOnClickListener(v -> {
            Intent intent = new Intent();
            // The login screen is named by string, so renaming or moving that class breaks this
            // tap at run time, not at compile time.
            intent.setClassName(requireContext(), "cn.dradaria.care.login.LoginActivity");
            startActivity(intent);
            // Finishing the host takes the guide off the back stack, so going back from login does
            // not return here.
            requireActivity().finish();
        });
        return root;
    }
}
