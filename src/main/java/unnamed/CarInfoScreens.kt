package unnamed

import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.targatelematics.targadrive.R

/*
 * The screen the vehicle details screen (CarInfoFragment) opens from its action button (showMyCar),
 * written as the plainest screen that call shows: a titled screen.
 */

/** The user's car screen: its title, nothing else shown. */
class MyCarActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.my_car_title)
        setContentView(FrameLayout(this))
    }
}
