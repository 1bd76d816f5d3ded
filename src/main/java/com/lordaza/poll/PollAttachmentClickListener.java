package com.lordaza.poll;

import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import com.lordaza.fragment.ImageViewFragment;
import com.lordaza.networkResponce.VotingListResponse;
import com.lordaza.utils.FileExtension;
import com.lordaza.utils.Tools;
import com.lordaza.videoplay.FullscreenVideoActivity;

/**
 * Opens a poll attachment with a viewer chosen by file extension. The checks run in order: images,
 * office documents, text, video, then anything else.
 */
class PollAttachmentClickListener implements PollingAdapter.PollInterFace {
    public final CompletedPollFragment$3 outer;

    public PollAttachmentClickListener(CompletedPollFragment$3 objectRef) {
        outer = objectRef;
    }

    @Override
    public final void click(VotingListResponse.Voting item) {
        if (!(FileExtension.matches(item, "jpg") || FileExtension.matches(item, "jpeg") || FileExtension.matches(item, "png"))) {
            if (!(FileExtension.matches(item, ".doc") || FileExtension.matches(item, ".docx") || FileExtension.matches(item, ".ppt") || FileExtension.matches(item, ".pptx") || FileExtension.matches(item, ".xls") || FileExtension.matches(item, ".xlsx") || FileExtension.matches(item, ".xlsx") || FileExtension.matches(item, ".xlsx"))) {
                if (FileExtension.matches(item, ".txt")) {
                    // Text files open in the web view, with the raw attachment URL passed as the
                    // page, the name and the download link.
                    outer.fragment.openFile(item.getPollAttachment(), item.getPollAttachment(), item.getPollAttachment(), Boolean.valueOf(true));
                } else if (FileExtension.matches(item, ".mp4") || FileExtension.matches(item, ".mov") || FileExtension.matches(item, ".mkv")) {
                    FragmentActivity activity = outer.fragment.getActivity();
                    Intent intent = new Intent(activity, FullscreenVideoActivity.class);
                    intent.putExtra("url", item.getPollAttachment());
                    outer.fragment.startActivity(intent);
                } else {
                    // Generic files go to any app that handles VIEW, with the file as data. Only a
                    // .pdf match gets an explicit MIME type.
                    try {
                        Uri parse = Uri.parse(item.getPollAttachment());
                        Intent intent2 = new Intent("android.intent.action.VIEW");
                        String pollAttachment = item.getPollAttachment();
                        String lowerCase = pollAttachment.toLowerCase();
                        if (lowerCase.contains(".pdf")) {
                            intent2.setDataAndType(parse, "application/pdf");
                        } else {
                            intent2.setData(parse);
                        }
                        intent2.addFlags(268435456);
                        outer.fragment.startActivity(intent2);
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Fallback: a plain VIEW intent with just the data URI. If this also
                        // fails, the user gets a toast.
                        try {
                            Uri parse2 = Uri.parse(item.getPollAttachment());
                            Intent intent3 = new Intent("android.intent.action.VIEW");
                            intent3.setData(parse2);
                            outer.fragment.startActivity(intent3);
                        } catch (Exception e1) {
                            e1.printStackTrace();
                            Tools.toast(outer.fragment.getContext(), outer.fragment.preferenceManager.getJSONKeyStringObject("app_not_installed"), 1);
                        }
                    }
                }
            } else {
                // Office files are wrapped in an embedding iframe, with the URL encoded as the
                // viewer's src parameter; the raw URL still goes through as the download link.
                String sb = "<iframe src='" +
                        "https://view.officeapps.live.com/op/embed.aspx?src=" +
                        Uri.encode(item.getPollAttachment()) +
                        "' width='100%' height='100%' frameborder='0'></iframe>";
                outer.fragment.openFile(item.getPollAttachment(), item.getPollAttachment(), sb, false);
            }
        } else {
            ImageViewFragment imageViewFragment = new ImageViewFragment(item.getPollAttachment(), false, true);
            // The child fragment manager ties the image dialog to this fragment's lifecycle.
            imageViewFragment.show(outer.fragment.getChildFragmentManager(), "dialogPop");

        }
    }
}
