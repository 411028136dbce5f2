package unnamed

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import androidx.core.text.HtmlCompat
import com.targatelematics.targadrive.R

/**
 * The car selection of the car-connection UI (car_connection_landing_dialog_multiple): the driver picks the car the
 * phone connected to, and the confirmation for that car follows; "OK" without a pick goes on with no car (-1), the
 * close icon leaves the answer undetermined and "don't ask again" rejects the connection for every car.
 */
class CarSelectDialog(@JvmField val context: Context, @JvmField val carConnectionManager: ConnectionActions) {
    val dialog = Dialog(context, android.R.style.Theme_DeviceDefault_DialogWhenLarge_NoActionBar)

    @JvmField
    val binding: ListItemBinding =
        ViewBindingInflater.inflate(LayoutInflater.from(context), R.layout.car_connection_landing_dialog_multiple, null, false)

    init {
        // As the single-car dialog: no title, closed only through its buttons, the layout's own background.
        dialog.requestWindowFeature(1)
        dialog.setCancelable(false)
        dialog.setContentView(binding.root)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(0))
    }

    fun show(connectionName: String, cars: Array<String>, showLink: Boolean) {
        binding.textView.text = HtmlCompat.fromHtml(
            context.getString(R.string.connection_confirmation_screen_multiple_cars_text, connectionName),
            HtmlCompat.FROM_HTML_MODE_LEGACY
        )
        binding.listView.adapter = CarListAdapter(context, cars)
        binding.listView.setOnItemClickListener { _, _, position, _ ->
            dialog.dismiss()
            carConnectionManager.showSelectedConnectionDialog(position)
        }
        binding.button.setOnClickListener {
            dialog.dismiss()
            carConnectionManager.showSelectedConnectionDialog(-1)
        }
        binding.imageView.setOnClickListener {
            dialog.dismiss()
            carConnectionManager.markUndetermined()
        }
        binding.underlinedText.visibility = if (showLink) View.VISIBLE else View.GONE
        binding.underlinedText.setOnClickListener {
            dialog.dismiss()
            carConnectionManager.confirmForVehicle(-1)
        }
        // Shown only while the app is in the foreground, as the single-car dialog.
        if (AppServices.lazyDefaults.isForeground) {
            dialog.show()
        }
    }
}
