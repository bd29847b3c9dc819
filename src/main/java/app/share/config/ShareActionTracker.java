/*
 * Binds share list rows to their labels: kind 0 handles ShareSetting items in social share rows,
 * and any other kind handles SharePlatform items in platform rows. The setting branch picks one of
 * eight strings from the owner's resource provider by the setting's ordinal. The platform branch
 * first binds a ModeRecord looked up by the platform's text through the owner's scheduler, then
 * sets a fixed brand name. In both branches an ordinal outside the listed cases leaves the label
 * null, and setText receives null.
 */
package app.share.config;

import app.list.ItemBinder;
import app.list.ListItemView;
import app.model.record.ModeRecord;
import app.scheduling.Scheduler2;
import app.share.model.SharePlatform;
import app.share.model.ShareSetting;
import app.share.view.PlatformShareRequestImpl;
import app.share.view.SocialShareRequestImpl;
import app.strings.ResourceStrings;
import app.widget.FieldBinder;
import app.widget.FenvibexPaymentSheet;

public final class ShareActionTracker implements ItemBinder {
    /**
     * 0 selects the ShareSetting branch and every other value selects the SharePlatform branch.
     */
    public final int kind;
    public final ShareOwner owner;

    public ShareActionTracker(ShareOwner shareOwner, int i) {
        this.kind = i;
        this.owner = shareOwner;
    }

    @Override
    public final void dispatch(Object item, ListItemView view) {
        String label = null;
        ShareOwner owner = this.owner;
        switch (this.kind) {
            case 0: {
                ShareSetting setting = (ShareSetting) item;
                // The view must be a SocialShareRequestImpl, because its sheet field is read
                // directly; any other SocialShareRequest fails the cast.
                SocialShareRequest request = (SocialShareRequest) view;
                FenvibexPaymentSheet sheet = ((SocialShareRequestImpl) request).sheet;
                ResourceStrings strings = owner.resourceProvider.getStrings();
                // The labels follow the declaration order of ShareSetting: the constant at ordinal
                // 2 gets thirdShareSettingLabel, so reordering the constants changes the text each
                // row shows.
                switch (setting.ordinal()) {
                    case 0:
                        label = strings.firstShareSettingLabel();
                        break;
                    case 1:
                        label = strings.secondShareSettingLabel();
                        break;
                    case 2:
                        label = strings.thirdShareSettingLabel();
                        break;
                    case 3:
                        label = strings.fourthShareSettingLabel();
                        break;
                    case 4:
                        label = strings.fifthShareSettingLabel();
                        break;
                    case 5:
                        label = strings.sixthShareSettingLabel();
                        break;
                    case 6:
                        label = strings.seventhShareSettingLabel();
                        break;
                    case 7:
                        label = strings.eighthShareSettingLabel();
                        break;
                    default:
                        break;
                }
                sheet.setText(label);
                return;
            }
            default: {
                SharePlatform platform = (SharePlatform) item;
                PlatformShareRequest request = (PlatformShareRequest) view;
                PlatformShareRequestImpl requestImpl = (PlatformShareRequestImpl) request;
                FieldBinder binder = requestImpl.binder;
                // The lookup key is toString, which for an enum constant is its name unless
                // toString is overridden.
                String platformName = platform.toString();
                ModeRecord record = ((Scheduler2) owner.scheduler).lookup(platformName);
                // The record is bound before the label is set, and whatever lookup returns, null
                // included, is passed to bind unchanged.
                binder.bind(record);
                FenvibexPaymentSheet sheet = requestImpl.sheet;
                // The brand names are literal strings, not resources, and cover only ordinals 0 to
                // 3, so a fifth platform would get a null label.
                switch (platform.ordinal()) {
                    case 0:
                        label = "Facebook";
                        break;
                    case 1:
                        label = "Twitter";
                        break;
                    case 2:
                        label = "Instagram";
                        break;
                    case 3:
                        label = "Vk";
                        break;
                    default:
                        break;
                }
                sheet.setText(label);
                return;
            }
        }
    }
}
