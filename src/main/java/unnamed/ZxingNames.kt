/*
 * The aliases only rename, so each name is the ZXing type itself and values pass between the names
 * without conversion.
 */
package unnamed

// ZXing core's classes under the names the barcode reader uses.
typealias ScanPoint = com.google.zxing.ResultPoint
typealias PointCallback = com.google.zxing.ResultPointCallback
typealias DecodeResult = com.google.zxing.Result
typealias MetadataKey = com.google.zxing.ResultMetadataType
typealias CodeFormat = com.google.zxing.BarcodeFormat
typealias GeometryUtils = com.google.zxing.common.detector.MathUtils
