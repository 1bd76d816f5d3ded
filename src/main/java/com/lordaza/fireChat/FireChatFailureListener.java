package com.lordaza.fireChat;

import com.google.android.gms.tasks.OnFailureListener;

/**
 * Failure listener with no activity reference. $r8$classId picks which static handler gets the
 * exception: FireChatViewActivity, FireChatGroupViewActivity or GroupProfileActivity.
 */
public final class FireChatFailureListener implements OnFailureListener {
    public final int $r8$classId;

    public FireChatFailureListener(int i) {
        this.$r8$classId = i;
    }

    @Override
    public final void onFailure(Exception exc) {
        // Ids 0 to 24 are mapped explicitly. Every other value, including negatives and 25 upward,
        // falls to GroupProfileActivity. Giving a new handler a case number takes that id away
        // from the default branch for any caller already passing it.
        switch (this.$r8$classId) {
            case 0:
                FireChatViewActivity.$r8$lambda$e7TXDjfQiVebrOjzNE2qx6pox7w(exc);
                return;
            case 1:
                exc.getLocalizedMessage();
                return;
            case 2:
                exc.getLocalizedMessage();
                return;
            case 3:
                exc.getLocalizedMessage();
                return;
            case 4:
                FireChatGroupViewActivity.$r8$lambda$BAke5wdRt0Zy3ZamGQq_cvhcN2o(exc);
                return;
            case 5:
                FireChatGroupViewActivity.$r8$lambda$ZJ8fRnxOf8BjT75lYOeIOv7GK2A(exc);
                return;
            case 6:
                FireChatGroupViewActivity.$r8$lambda$lwIgOh9NwWB_Lg2nQ7GPIwtwgSg(exc);
                return;
            case 7:
                FireChatGroupViewActivity.$r8$lambda$b1iVVUCMzigvcisl1snJd5LuMvU(exc);
                return;
            case 8:
                FireChatViewActivity.$r8$lambda$duheMvae7u1a2kzNJvbtSW_OvfU(exc);
                return;
            case 9:
                FireChatViewActivity.$r8$lambda$HC2dn6wskr7IZ6ZRAJFb93gUKaw(exc);
                return;
            case 10:
                FireChatViewActivity.$r8$lambda$BkC3tB5eC8k8wigax0lFe7P0sdU(exc);
                return;
            case 11:
                FireChatViewActivity.$r8$lambda$VqSzEbrUqpGybpw1WzDGvb68tw0(exc);
                return;
            case 12:
                FireChatViewActivity.$r8$lambda$3oiAUZTQ_BhkLrtMj0xNT1K9tys(exc);
                return;
            case 13:
                FireChatViewActivity.$r8$lambda$WjwmC_5moiNNwoePFImm6cg25yU(exc);
                return;
            case 14:
                FireChatViewActivity.$r8$lambda$xEVzVrf1KfGIdwnKUy2DDB4WKb0(exc);
                return;
            case 15:
                FireChatViewActivity.$r8$lambda$R2Kx0yhl8NWAZZu2mg8OYRqfOPc(exc);
                return;
            case 16:
                FireChatViewActivity.$r8$lambda$0bpJbARLUFDNmn8EYBKKkRNWIT4(exc);
                return;
            case 17:
                FireChatViewActivity.$r8$lambda$_eLw6WQUwEKwHoyZUYgbzcl19G0(exc);
                return;
            case 18:
                FireChatViewActivity.$r8$lambda$9zp2bobaSEUVhgIMTOChiomOurM(exc);
                return;
            case 19:
                FireChatViewActivity.$r8$lambda$lwzUvt18Hwco9BzAKGp7aFGAaMc(exc);
                return;
            case 20:
                FireChatViewActivity.$r8$lambda$uwKDGVOcKe8DSWy48siH08yRFdg(exc);
                return;
            case 21:
                FireChatViewActivity.$r8$lambda$4PbLby62P5Gux0jfLSUF_Qalq_s(exc);
                return;
            case 22:
                FireChatViewActivity.$r8$lambda$d36F90INB4HaXfVbDefqeWEELFk(exc);
                return;
            case 23:
                FireChatViewActivity.$r8$lambda$2HIwCpSZuHyTqCDSfRz0eBwTMjI(exc);
                return;
            case 24:
                FireChatViewActivity.$r8$lambda$gOUo6R_70oDiC_rkNCaueYSjjU4(exc);
                return;
            default:
                GroupProfileActivity.$r8$lambda$A2cnjePmUiT_YjaVlwb7xXdwwPA(exc);
                return;
        }
    }
}
