/*
 * Builds one page of the intro screens from a page index stored in the fragment arguments.
 * newInstance puts the index into the argument bundle, and onCreate copies it into pageIndex.
 * onCreateView inflates one shared layout for every page and, by index, fills the main text from a
 * string resource and swaps the images. Page 1 alone also shows a headline, a description and a QR
 * download button. Text resources are HTML, turned into styled text by toSpanned, and views a page
 * does not touch keep the state the layout gives them.
 */
package de.mitaria.android.mts_smart.fragments;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import de.mitaria.android.mts_smart.demo.R;

public final class IntroPageFragment extends Fragment {

    /**
     * Set in onCreate from the "page" argument; pages 0 to 6 have content, and any other value
     * leaves the layout as inflated.
     */
    private int pageIndex;

    /**
     * The page travels in the bundle passed to setArguments(). onCreate reads it back under the
     * same "page" key, so both keys must match.
     */
    public static IntroPageFragment newInstance(int page) {
        IntroPageFragment fragment = new IntroPageFragment();
        Bundle args = new Bundle();
        args.putInt("page", page);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A bundle without a "page" entry yields 0, the first page.
        pageIndex = this.getArguments().getInt("page", 0);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout resource that'll be returned
        View rootView = inflater.inflate(R.layout.fragment_intro0, container, false);

        TextView headlineView = (TextView) rootView.findViewById(R.id.intro_text0);
        TextView textView = (TextView) rootView.findViewById(R.id.intro_text);
        TextView descriptionView = (TextView) rootView.findViewById(R.id.intro_text1);

        ImageView imageView = (ImageView) rootView.findViewById(R.id.intro_image);
        ImageView imageQrView = (ImageView) rootView.findViewById(R.id.intro_image_qr);
        ImageView imageBottomView = (ImageView) rootView.findViewById(R.id.intro_image_bottom);

        Button button = (Button) rootView.findViewById(R.id.intro_link);

        // Without the main text view nothing below runs, so images, headline and button stay as
        // the layout defines them.
        if(textView != null) {
            String text;
            // Stays 0 for an index outside 0 to 6, and the check at the end then skips setting the
            // text.
            int resId = 0;
            // Page 0 hides the center image and shows the bottom image instead.
            if(pageIndex == 0) {
                resId = R.string.intro_text_0;

                if(imageView != null)
                    imageView.setVisibility(View.GONE);

                if(imageBottomView != null)
                    imageBottomView.setVisibility(View.VISIBLE);

            } else if(pageIndex == 1) {
                if(headlineView != null) {
                    String headline = getString(R.string.intro_text_1a);
                    headlineView.setText(toSpanned(headline));
                    headlineView.setVisibility(View.VISIBLE);
                }

                resId = R.string.intro_text_1b;

                if(imageView != null)
                    imageView.setVisibility(View.GONE);

                if(imageQrView != null)
                    imageQrView.setVisibility(View.VISIBLE);

                if (button != null) {
                    button.setVisibility(View.VISIBLE);
                    button.setText(getString(R.string.intro_qr_download));
                    button.setOnClickListener(new QrDownloadClickListener(this));
                }

                String description = getString(R.string.intro_text_1c);
                if(descriptionView != null && description != null) {
                    descriptionView.setVisibility(View.VISIBLE);
                    descriptionView.setText(toSpanned(description));
                }
            } else if(pageIndex == 2) {
                resId = R.string.intro_text_2;

                if(imageView != null) {
                    imageView.setVisibility(View.VISIBLE);
                    imageView.setImageResource(R.drawable.erfassung4);
                }
            } else if(pageIndex == 3) {
                resId = R.string.intro_text_3;

                if(imageView != null) {
                    imageView.setVisibility(View.VISIBLE);
                    imageView.setImageResource(R.drawable.suche4);
                }
            } else if(pageIndex == 4) {
                resId = R.string.intro_text_4;

                if(imageView != null) {
                    imageView.setVisibility(View.VISIBLE);
                    imageView.setImageResource(R.drawable.report4);
                }
            } else if(pageIndex == 5) {
                resId = R.string.intro_text_5;

                if(imageView != null) {
                    imageView.setVisibility(View.VISIBLE);
                    imageView.setImageResource(R.drawable.karte4);
                }
            } else if(pageIndex == 6) {
                resId = R.string.intro_text_6;

                if(imageView != null) {
                    imageView.setVisibility(View.VISIBLE);
                    imageView.setImageResource(R.drawable.dokumente4);
                }
            }

            // Generated resource IDs are positive, so resId > 0 means a page branch matched; for
            // example, pageIndex 7 keeps 0 and the text view keeps its layout text.
            if(resId > 0) {
                text = getString(resId);
                textView.setText( toSpanned(text));
            }
        }

        return rootView;
    }

    /**
     * Html.fromHtml(String, int) exists from API 24 (N), and older devices use the one-argument
     * form, which is deprecated from N onward, hence the suppression; FROM_HTML_MODE_LEGACY keeps
     * the old parsing behavior.
     */
    @SuppressWarnings("deprecation")
    private static Spanned toSpanned(String html) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
        } else {
            return Html.fromHtml(html);
        }
    }
}
