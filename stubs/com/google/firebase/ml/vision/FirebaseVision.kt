// Stand-in for Firebase ML Kit's FirebaseVision (firebase-ml-vision is not served by Maven Central):
// only the face detector the app asks for.
package com.google.firebase.ml.vision

import com.google.firebase.ml.vision.face.FirebaseVisionFaceDetector

class FirebaseVision private constructor() {

    val visionFaceDetector: FirebaseVisionFaceDetector
        get() = FirebaseVisionFaceDetector()

    companion object {
        private val instance = FirebaseVision()

        @JvmStatic
        fun getInstance(): FirebaseVision = instance
    }
}
