// Stand-in for Firebase ML Kit's FirebaseVisionFace (firebase-ml-vision is not served by Maven
// Central): a detected face and the box around it, in the image's pixels.
package com.google.firebase.ml.vision.face

import android.graphics.Rect

class FirebaseVisionFace(val boundingBox: Rect)
