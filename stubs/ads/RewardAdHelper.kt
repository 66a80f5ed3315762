package ads

import android.app.Activity
import com.norratix.guigeinvisiblebrowser.util.RewardWrapper

/**
 * Reward-ad helper of the ad layer. Stand-in: the ad services are not part of this build, so no
 * reward ad loads and the reward is never given.
 */
object RewardAdHelper {

    /** Would show a reward ad in [activity] for [owner] and hand the reward to [reward]. */
    fun show(activity: Activity, owner: Any, reward: RewardWrapper) {
    }
}
