/*
 * Small static helpers: decimal rounding, straight-line distance between two coordinates in miles
 * or kilometres through Location.distanceTo, regex email checking, reformatting of yyyy-MM-dd date
 * strings, and hiding the soft keyboard.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import app.media.DebugHelper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AppUtil {

    public static double roundTo(double value, int pres) {
        // pres is the number of decimal places. roundTo(3.456, 1) scales by 10, rounds 34.56 to 35
        // and returns 3.5. For pres above 9, the int cast caps the scale at Integer.MAX_VALUE.
        double scale = (int) Math.pow(10, pres);
        return Math.round(value * scale) / scale;
    }

    public static double distanceMiles(double secondLat, double secondLon, double firstLat, double firstLon) {
        Location startPoint = new Location("point A"), endPoint;
        endPoint = new Location("point B");
        startPoint.setLatitude(secondLat);
        startPoint.setLongitude(secondLon);
        endPoint.setLatitude(firstLat);
        endPoint.setLongitude(firstLon);
        // 0.000621371 converts metres to miles. Swapping the two points gives the same distance.
        double distance = startPoint.distanceTo(endPoint) * 0.000621371;
        return roundTo(distance, 1);
    }

    public static double distanceKm(double secondLat, double secondLon, double firstLat, double firstLon) {
        Location startPoint = new Location("point A"), endPoint;
        endPoint = new Location("point B");
        startPoint.setLatitude(firstLat);
        startPoint.setLongitude(firstLon);
        endPoint.setLatitude(secondLat);
        endPoint.setLongitude(secondLon);
        float distanceInMeters = startPoint.distanceTo(endPoint);
        // For example, 1234 m becomes 1.234 km, which rounds to 1.2.
        double distanceInKm = distanceInMeters / 1000;
        return roundTo(distanceInKm, 1);
    }

    public static boolean isEmailValid(String email) {
        boolean isValid = false;

        // Accepts a local part of word characters and the listed symbols, with single dots only
        // between runs, then one or more dot-terminated domain labels and a final suffix of 2 to 6
        // letters.
        String expression = "^[\\w!#$%&'*+/=?`{|}~^-]+(?:\\.[\\w!#$%&'*+/=?`{|}~^-]+)*@(?:[a-zA-Z0-9-]+\\.)+[a-zA-Z]{2,6}$";
        CharSequence inputStr = email;

        try {
            Pattern pattern = Pattern.compile(expression, Pattern.CASE_INSENSITIVE);
            Matcher matcher = pattern.matcher(inputStr);
            if (matcher.matches()) {
                isValid = true;
            }
        } catch (Exception ex) {
            // A null email throws in the matcher and ends up here, so it counts as invalid.
            Log.w("AppUtil", "isEmailValid Message = " + ex.toString());
            DebugHelper.logException(ex);
        }

        return isValid;
    }

    public static String formatDate(String datee) {
        String output = "";
        // Only ParseException is caught, so an unparseable string returns the empty output. The
        // output gives the full weekday name, the short month, a two-digit day and the year, all
        // in the default locale.
        SimpleDateFormat input = new SimpleDateFormat("yyyy-MM-dd");

        try {
            Date date = input.parse(datee);                 // parse input
            input = new SimpleDateFormat("EEEE, MMM dd, yyyy");    // format output
            output = input.format(date);
        } catch (ParseException pe) {
            pe.printStackTrace();
        }
        return output;
    }

    public static void hideKeyboard(Context mContext) {
        InputMethodManager inputManager = (InputMethodManager) mContext
                .getSystemService(Context.INPUT_METHOD_SERVICE);

        //check if no view has focus:
        View v = ((Activity) mContext).getCurrentFocus();
        // mContext must be an Activity, or the cast above throws. When nothing has focus, a new
        // View that is not attached to a window supplies a null window token.
        if (v == null)
            v = new View(mContext);

        inputManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

}
