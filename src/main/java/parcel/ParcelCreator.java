/*
 * One Parcelable.Creator serves nineteen bean types, chosen by the integer given to its
 * constructor. createFromParcel switches on that integer and reads the bean's values from the
 * Parcel in a fixed sequence. Parcel data has no field tags, so this sequence must match the order
 * in which the bean was written. Lists are rebuilt by reading a count and then calling
 * ParcelUtils.addFromParcel with the element type's CREATOR until the index reaches that count.
 * newArray switches on the same integer to return an array of the matching bean type.
 */
package parcel;

import app.action.ParcelUtils;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import zone.xinzhi.app.model.integration.IntegrationStatusBean;
import zone.xinzhi.app.model.integration.ObsidianLoginParamBean;
import zone.xinzhi.app.model.park.HeatMapBean;
import zone.xinzhi.app.model.park.HeatMapRecordBean;
import zone.xinzhi.app.model.park.TodayItemBean;
import zone.xinzhi.app.model.sub.EditMailLocationParamBean;
import zone.xinzhi.app.model.sub.MailAddressCreateParamBean;
import zone.xinzhi.app.model.sub.MailBoxBean;
import zone.xinzhi.app.model.sub.MailBoxInfoBean;
import zone.xinzhi.app.model.sub.SubContentItemLiteBean;
import zone.xinzhi.app.model.sub.SubListItemBean;
import zone.xinzhi.app.model.sub.SubSourceBean;
import zone.xinzhi.app.model.sub.SubSourceItemBean;
import zone.xinzhi.app.model.sub.SubSourceUpdateParamBean;
import zone.xinzhi.app.model.tag.TagBean;
import zone.xinzhi.app.model.tag.TagDataBean;
import zone.xinzhi.app.model.tag.TagMiniBean;
import zone.xinzhi.app.model.tag.TagPinParamBean;
import zone.xinzhi.app.model.tag.TagSortParamBean;

public final class ParcelCreator implements Parcelable.Creator {
   /**
    * Selects the bean type: 0 to 17 map to specific beans, and any other value, including
    * negatives, falls through to TagSortParamBean in both methods.
    */
   public final int type;

   public ParcelCreator(int type) {
      this.type = type;
   }

   @Override
   public Object createFromParcel(Parcel parcel) {
      // Booleans travel as ints, and any nonzero int reads as true.
      switch(this.type) {
      case 0:
         return new IntegrationStatusBean(parcel.readInt());
      case 1:
         return new ObsidianLoginParamBean(parcel.readString());
      case 2: {
         // Example: ints 1, 7, 2 give flag true, value 7, and then two HeatMapRecordBean elements
         // read through their own CREATOR.
         boolean flag = parcel.readInt() != 0;
         int value = parcel.readInt();
         int count = parcel.readInt();
         ArrayList<HeatMapRecordBean> records = new ArrayList<>(count);
         // Each call receives the current index and its return value becomes the next index; the
         // loop stops when that equals count, so a count of 0 reads no elements.
         for (int index = 0; index != count; index = ParcelUtils.addFromParcel(HeatMapRecordBean.CREATOR, parcel, records, index, 1)) {
         }
         return new HeatMapBean(flag, value, records);
      }
      case 3:
         // Java evaluates arguments left to right, so inline reads like these consume the Parcel
         // in the order written in the call.
         return new HeatMapRecordBean(parcel.readInt() != 0, parcel.readInt(), parcel.readString(),
               parcel.readInt() != 0);
      case 4:
         return new TodayItemBean(parcel.readInt(), parcel.readInt(), parcel.readInt());
      case 5:
         return new EditMailLocationParamBean(parcel.readString(), parcel.readString());
      case 6:
         return new MailAddressCreateParamBean(parcel.readString(), parcel.readInt() != 0, parcel.readString());
      case 7:
         return new MailBoxBean(parcel.readString(), parcel.readString(), parcel.readString(),
               parcel.readString(), parcel.readInt());
      case 8:
         return new MailBoxInfoBean(parcel.readString(), parcel.readInt() != 0);
      case 9:
         return new SubContentItemLiteBean(parcel.readString(), parcel.readString(), parcel.readString(),
               parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
               parcel.readLong());
      case 10: {
         String firstString = parcel.readString();
         int intValue = parcel.readInt();
         String secondString = parcel.readString();
         String thirdString = parcel.readString();
         int count = parcel.readInt();
         ArrayList<SubContentItemLiteBean> items = new ArrayList<>(count);
         for (int index = 0; index != count; index = ParcelUtils.addFromParcel(SubContentItemLiteBean.CREATOR, parcel, items, index, 1)) {
         }
         return new SubListItemBean(firstString, intValue, secondString, thirdString, items);
      }
      case 11: {
         // Two lists are stored back to back, each preceded by its own count, and the first must
         // be read fully before the second count.
         int firstCount = parcel.readInt();
         ArrayList<SubSourceItemBean> firstItems = new ArrayList<>(firstCount);
         for (int index = 0; index != firstCount; index = ParcelUtils.addFromParcel(SubSourceItemBean.CREATOR, parcel, firstItems, index, 1)) {
         }
         int secondCount = parcel.readInt();
         ArrayList<SubSourceItemBean> secondItems = new ArrayList<>(secondCount);
         for (int index = 0; index != secondCount; index = ParcelUtils.addFromParcel(SubSourceItemBean.CREATOR, parcel, secondItems, index, 1)) {
         }
         return new SubSourceBean(firstItems, secondItems);
      }
      case 12:
         return new SubSourceItemBean(parcel.readString(), parcel.readString(), parcel.readLong(),
               parcel.readString(), parcel.readString());
      case 13:
         return new SubSourceUpdateParamBean(parcel.readInt() != 0, parcel.readString());
      case 14: {
         String firstString = parcel.readString();
         String secondString = parcel.readString();
         String thirdString = parcel.readString();
         long firstLong = parcel.readLong();
         long secondLong = parcel.readLong();
         ArrayList<TagBean> nestedTags;
         // A leading int of 0 marks a null list, and in that case no count or elements follow.
         if (parcel.readInt() == 0) {
            nestedTags = null;
         } else {
            int count = parcel.readInt();
            nestedTags = new ArrayList<>(count);
            for (int index = 0; index != count; index = ParcelUtils.addFromParcel(TagBean.CREATOR, parcel, nestedTags, index, 1)) {
            }
         }
         long thirdLong = parcel.readLong();
         double doubleValue = parcel.readDouble();
         boolean flag = parcel.readInt() != 0;
         int intValue = parcel.readInt();
         // The same null marker scheme applies to the boxed Long: the long value is read only when
         // the marker int is nonzero.
         Long optionalLong = parcel.readInt() == 0 ? null : Long.valueOf(parcel.readLong());
         String lastString = parcel.readString();
         return new TagBean(firstString, secondString, thirdString, firstLong, secondLong, nestedTags, thirdLong,
               doubleValue, flag, intValue, optionalLong, lastString);
      }
      case 15: {
         int firstCount = parcel.readInt();
         ArrayList<TagBean> firstTags = new ArrayList<>(firstCount);
         for (int index = 0; index != firstCount; index = ParcelUtils.addFromParcel(TagBean.CREATOR, parcel, firstTags, index, 1)) {
         }
         int secondCount = parcel.readInt();
         ArrayList<TagBean> secondTags = new ArrayList<>(secondCount);
         for (int index = 0; index != secondCount; index = ParcelUtils.addFromParcel(TagBean.CREATOR, parcel, secondTags, index, 1)) {
         }
         return new TagDataBean(firstTags, secondTags);
      }
      case 16:
         return new TagMiniBean(parcel.readString(), parcel.readString());
      case 17:
         return new TagPinParamBean(parcel.readString(), parcel.readInt() != 0);
      // Reached for every type value not listed above.
      default:
         return new TagSortParamBean(parcel.readDouble(), parcel.readString());
      }
   }

   @Override
   public Object[] newArray(int size) {
      // Holds whichever typed array the switch builds, which is later cast to Object[].
      Object array;
      switch(this.type) {
      case 0:
         array = new IntegrationStatusBean[size];
         break;
      case 1:
         array = new ObsidianLoginParamBean[size];
         break;
      case 2:
         array = new HeatMapBean[size];
         break;
      case 3:
         array = new HeatMapRecordBean[size];
         break;
      case 4:
         array = new TodayItemBean[size];
         break;
      case 5:
         array = new EditMailLocationParamBean[size];
         break;
      case 6:
         array = new MailAddressCreateParamBean[size];
         break;
      case 7:
         array = new MailBoxBean[size];
         break;
      case 8:
         array = new MailBoxInfoBean[size];
         break;
      case 9:
         array = new SubContentItemLiteBean[size];
         break;
      case 10:
         array = new SubListItemBean[size];
         break;
      case 11:
         array = new SubSourceBean[size];
         break;
      case 12:
         array = new SubSourceItemBean[size];
         break;
      case 13:
         array = new SubSourceUpdateParamBean[size];
         break;
      case 14:
         array = new TagBean[size];
         break;
      case 15:
         array = new TagDataBean[size];
         break;
      case 16:
         array = new TagMiniBean[size];
         break;
      case 17:
         array = new TagPinParamBean[size];
         break;
      // The default matches the default in createFromParcel, so both methods agree on unlisted
      // type values.
      default:
         array = new TagSortParamBean[size];
      }

      // Every branch builds an array of a reference type, and arrays are covariant, so the cast to
      // Object[] always succeeds.
      return (Object[]) array;
   }
}
