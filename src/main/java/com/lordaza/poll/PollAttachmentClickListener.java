/*
 * Opens a poll's attachment in a viewer chosen by its file extension, acting as the
 * PollingAdapter.PollInterFace callback for a PollFragmentHolder. Images open in an
 * ImageViewFragment dialog, .txt and Office files go to the fragment's openFile web view, and
 * video files go to FullscreenVideoActivity. Anything else goes to an ACTION_VIEW intent for
 * another app. The checks run in that order, so the first matching group decides the viewer.
 */
package com.lordaza.poll;

import android.content.Intent;
import android.net.Uri;

import com.lordaza.fragment.ImageViewFragment;
import com.lordaza.networkResponce.VotingListResponse;
import com.lordaza.utils.FileExtension;
import com.lordaza.utils.Tools;
import com.lordaza.utils.VariableBag;
import com.lordaza.videoplay.FullscreenVideoActivity;

class PollAttachmentClickListener implements PollingAdapter.PollInterFace {
    /**
     * Only the holder's fragment is used, for launching screens, its child fragment manager and
     * its preferences.
     */
    public final PollFragmentHolder holder;

    public PollAttachmentClickListener(PollFragmentHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void click(VotingListResponse.Voting item) {
        if (!(FileExtension.matches(item, "jpg") || FileExtension.matches(item, "jpeg") || FileExtension.matches(item, "png"))) {
            if (!(FileExtension.matches(item, ".doc") || FileExtension.matches(item, ".docx") || FileExtension.matches(item, ".ppt") || FileExtension.matches(item, ".pptx") || FileExtension.matches(item, ".xls") || FileExtension.matches(item, ".xlsx"))) {
                if (FileExtension.matches(item, ".txt")) {
                    // A plain-text file is loaded by URL directly, so the same string fills all
                    // three openFile arguments and isWebsite is true.
                    holder.fragment.openFile(item.getPollAttachment(), item.getPollAttachment(), item.getPollAttachment(), true);
                } else if (FileExtension.matches(item, ".mp4") || FileExtension.matches(item, ".mov") || FileExtension.matches(item, ".mkv")) {
                    // Video files start the player activity with the raw attachment URL under the
                    // "url" extra.
                    Intent intent = new Intent(holder.fragment.getActivity(), FullscreenVideoActivity.class);
                    intent.putExtra("url", item.getPollAttachment());
                    holder.fragment.startActivity(intent);
                } else {
                    // Generic files go to any app that handles VIEW, with the file as data. Only a
                    // .pdf match gets an explicit MIME type.
                    try {
                        Uri uri = Uri.parse(item.getPollAttachment());
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        if (item.getPollAttachment().toLowerCase().contains(".pdf")) {
                            intent.setDataAndType(uri, "application/pdf");
                        } else {
                            intent.setData(uri);
                        }
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        holder.fragment.startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Fallback after the first launch throws, for example when no app accepts
                        // the PDF MIME type: the retry sends only the data, without a type or
                        // NEW_TASK flag. If that also fails, the user sees the localized
                        // app_not_installed error toast.
                        try {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(item.getPollAttachment()));
                            holder.fragment.startActivity(intent);
                        } catch (Exception e1) {
                            e1.printStackTrace();
                            Tools.toast(holder.fragment.getContext(), holder.fragment.preferenceManager.getJSONKeyStringObject("app_not_installed"), VariableBag.ERROR);
                        }
                    }
                }
            } else {
                // Office files are wrapped in an embedding iframe, with the URL encoded as the
                // viewer's src parameter; the raw URL still goes through as the download link.
                String iframe = "<iframe src='" +
                        "https://view.officeapps.live.com/op/embed.aspx?src=" +
                        Uri.encode(item.getPollAttachment()) +
                        "' width='100%' height='100%' frameborder='0'></iframe>";
                // Through Uri.encode, ':' becomes %3A, '/' becomes %2F and a space becomes %20, so
                // the attachment address cannot break the viewer's query string. isWebsite is
                // false here, unlike the .txt branch.
                holder.fragment.openFile(item.getPollAttachment(), item.getPollAttachment(), iframe, false);
            }
        } else {
            // The image opens as a dialog in the fragment's child fragment manager under the tag
            // "dialogPop".
            ImageViewFragment imageViewFragment = new ImageViewFragment(item.getPollAttachment(), false, true);
            imageViewFragment.show(holder.fragment.getChildFragmentManager(), "dialogPop");

        }
    }
}
