/*
 * Shows fifteen template buttons and, on a tap, calls the matching single-method callback on the
 * host activity. onCreateView inflates fragment_covers, looks up template_one through
 * template_fifteen and gives each an anonymous listener that casts getActivity to that button's
 * own interface. The fragment keeps no state and holds no reference to the activity; the
 * interfaces nested below are the contract the host implements, one per template number, and they
 * run up to twenty.
 */
package com.lanvolia.photomagazinecover.editor.magzineCover;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

public class FragmentCovers extends Fragment {
    /**
     * Runs each time the view is created, so the listeners are rebuilt with the view; they read
     * getActivity fresh on every click rather than storing it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false: the container only supplies layout parameters, and the framework
        // attaches the returned view itself.
        View rootView = inflater.inflate(R.layout.fragment_covers, container, false);

        // The lookup is on rootView, so template_one must exist in fragment_covers; if it is
        // missing the result is null and the next line throws NullPointerException.
        ImageButton template = rootView.findViewById(R.id.template_one);
        // The cast happens at click time, not here, so a host that lacks ontemplateselected fails
        // with ClassCastException only when this button is tapped.
        template.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ((ontemplateselected)getActivity()).onTemplateSelected();

            }
        });

        // Each further button repeats the same pattern with its own interface, letting a host
        // implement only the callbacks for the templates it supports.
        ImageButton template_two = rootView.findViewById(R.id.template_two);
        template_two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ((ontemplatetwoselected)getActivity()).onTemplateTwoSelected();

            }
        });

        // Adding a template takes three matching pieces: an id in fragment_covers, a block like
        // this one, and a new interface below.
        ImageButton template_three = rootView.findViewById(R.id.template_three);
        template_three.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ((ontemplatethreeselected)getActivity()).onTemplateThreeSelected();

            }
        });

        // A click while the fragment is detached gives getActivity null, and calling the callback
        // on that null throws NullPointerException.
        ImageButton template_four = rootView.findViewById(R.id.template_four);
        template_four.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ((ontemplatefourselected)getActivity()).onTemplateFourSelected();

            }
        });

        ImageButton template_five = rootView.findViewById(R.id.template_five);
        template_five.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ((ontemplatefiveselected)getActivity()).onTemplateFiveSelected();

            }
        });

        ImageButton template_six = rootView.findViewById(R.id.template_six);
        template_six.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ((ontemplatesixselected)getActivity()).onTemplateSixSelected();

            }
        });

        ImageButton template_seven = rootView.findViewById(R.id.template_seven);
        template_seven.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ((ontemplatesevenselected)getActivity()).onTemplateSevenSelected();

            }
        });

        ImageButton template_eight = rootView.findViewById(R.id.template_eight);
        template_eight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ((ontemplateeightselected)getActivity()).onTemplateEightSelected();

            }
        });

        ImageButton template_nine = rootView.findViewById(R.id.template_nine);
        template_nine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ((ontemplatenineselected)getActivity()).onTemplateNineSelected();

            }
        });

        // The anonymous listeners are inner classes, so each keeps an implicit reference to this
        // fragment, which is how they reach getActivity.
        ImageButton template_ten = rootView.findViewById(R.id.template_ten);
        template_ten.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ((ontemplatetenselected)getActivity()).onTemplateTenSelected();

            }
        });
        ImageButton template_eleven = rootView.findViewById(R.id.template_eleven);
        template_eleven.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ((ontemplateelevenselected)getActivity()).onTemplateElevenSelected();

            }
        });
        ImageButton template_twelve = rootView.findViewById(R.id.template_twelve);
        template_twelve.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ((ontemplatetwelveselected)getActivity()).onTemplateTwelveSelected();

            }
        });

        ImageButton template_thirteen = rootView.findViewById(R.id.template_thirteen);
        template_thirteen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ((ontemplatethirteenselected)getActivity()).onTemplateThirteenSelected();

            }
        });

        ImageButton template_fourteen = rootView.findViewById(R.id.template_fourteen);
        template_fourteen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ((ontemplatefourteenselected)getActivity()).onTemplateFourteenSelected();

            }
        });

        // template_fifteen is the last button looked up; a layout with more buttons would leave
        // the extra ones without listeners.
        ImageButton template_fifteen = rootView.findViewById(R.id.template_fifteen);
        template_fifteen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ((ontemplatefifteenselected)getActivity()).onTemplateFifteenSelected();

            }
        });



        return rootView;
    }

    /**
     * Each interface has exactly one method, so the host implements one interface per template it
     * handles; these nested names are what the casts above refer to.
     */
    public interface ontemplateselected{
        void onTemplateSelected();
    }
    public interface ontemplatetwoselected{
        void onTemplateTwoSelected();
    }
    public interface ontemplatethreeselected{
        void onTemplateThreeSelected();
    }
    public interface ontemplatefourselected{
        void onTemplateFourSelected();
    }
    public interface ontemplatefiveselected{
        void onTemplateFiveSelected();
    }
    public interface ontemplatesixselected{
        void onTemplateSixSelected();
    }
    public interface ontemplatesevenselected{
        void onTemplateSevenSelected();
    }
    public interface ontemplateeightselected{
        void onTemplateEightSelected();
    }
    public interface ontemplatenineselected{
        void onTemplateNineSelected();
    }
    public interface ontemplatetenselected{
        void onTemplateTenSelected();
    }
    public interface ontemplateelevenselected{
        void onTemplateElevenSelected();
    }
    public interface ontemplatetwelveselected{
        void onTemplateTwelveSelected();
    }
    public interface ontemplatethirteenselected{
        void onTemplateThirteenSelected();
    }
    public interface ontemplatefourteenselected{
        void onTemplateFourteenSelected();
    }
    public interface ontemplatefifteenselected{
        void onTemplateFifteenSelected();
    }
    public interface ontemplatesixteenselected{
        void onTemplateSixteenSelected();
    }
    public interface ontemplateseventeenselected{
        void onTemplateSeventeenSelected();
    }
    public interface ontemplateeighteenselected{
        void onTemplateEighteenSelected();
    }
    public interface ontemplatenineteenselected{
        void onTemplateNineteenSelected();
    }
    public interface ontemplatetwentyselected{
        void onTemplateTwentySelected();
    }

}
