/*
 * Reads and writes User as a six-element structure: id, isFollow, isContact, name, avatar and
 * days, in that index order. read loops over decodeElementIndex until -1, storing each value by
 * index and setting one mask bit per field, then builds User from the mask and values. write
 * delegates field output to User.write$Self between beginStructure and endStructure.
 * UserInfoSerializer uses INSTANCE for its nested user element.
 */
package app.account.login;

import kotlin.jvm.internal.Intrinsics;

import app.task.BooleanFieldSerializer;
import app.task.ClassDescriptor;
import app.task.ClassSerializer;
import app.task.IntFieldSerializer;
import app.task.StringFieldSerializer;

import core.descriptor.TypeToken;
import core.encoding.JsonReader;
import core.encoding.JsonWriter;
import core.encoding.StructureReader;
import core.encoding.StructureWriter;
import core.error.UnknownFieldException;
import core.error.WriteAdapter;

import zone.xinzhi.app.account.User;

public final class UserSerializer implements ClassSerializer {
    public static final UserSerializer INSTANCE = new UserSerializer();

    public static final ClassDescriptor descriptor;

    static {
        ClassDescriptor classDescriptor = new ClassDescriptor("zone.xinzhi.app.account.User", INSTANCE, 6);
        classDescriptor.addElement("id", false);
        classDescriptor.addElement("isFollow", false);
        classDescriptor.addElement("isContact", false);
        classDescriptor.addElement("name", false);
        classDescriptor.addElement("avatar", false);
        // days is the only element added with true as its second argument; the other five use
        // false.
        classDescriptor.addElement("days", true);
        descriptor = classDescriptor;
    }

    @Override
    public final WriteAdapter[] childSerializers() {
        // Entries line up with the descriptor indexes: a string, two booleans, two more strings,
        // then an int.
        return new WriteAdapter[]{StringFieldSerializer.INSTANCE, BooleanFieldSerializer.INSTANCE, BooleanFieldSerializer.INSTANCE, StringFieldSerializer.INSTANCE, StringFieldSerializer.INSTANCE, IntFieldSerializer.INSTANCE};
    }

    @Override
    public final Object read(JsonReader jsonReader) {
        Intrinsics.checkNotNullParameter(jsonReader, "decoder");
        ClassDescriptor desc = descriptor;
        StructureReader reader = jsonReader.beginStructure(desc);
        // Bit mask of the fields that were present in the input.
        int mask = 0;
        // Fields absent from the input keep these defaults: false for the booleans, 0 for days and
        // null for the strings.
        boolean isFollow = false;
        boolean isContact = false;
        int days = 0;
        String id = null;
        String name = null;
        String avatar = null;
        boolean reading = true;
        while (reading) {
            int index = reader.decodeElementIndex(desc);
            // Each case sets bit 1 shifted left by its index. For input holding id, name and days,
            // the mask ends as 1 | 8 | 0x20 = 0x29 (41).
            switch (index) {
                // -1 means no more elements; continue then leaves the loop because reading is now
                // false.
                case -1:
                    reading = false;
                    continue;
                case 0:
                    id = reader.decodeStringElement(desc, 0);
                    mask |= 1;
                    continue;
                case 1:
                    isFollow = reader.decodeBooleanElement(desc, 1);
                    mask |= 2;
                    continue;
                case 2:
                    isContact = reader.decodeBooleanElement(desc, 2);
                    mask |= 4;
                    continue;
                case 3:
                    name = reader.decodeStringElement(desc, 3);
                    mask |= 8;
                    continue;
                case 4:
                    avatar = reader.decodeStringElement(desc, 4);
                    mask |= 0x10;
                    continue;
                case 5:
                    days = reader.decodeIntElement(desc, 5);
                    mask |= 0x20;
                    continue;
                default:
                    // Indexes above 5 stop decoding with UnknownFieldException before endStructure
                    // is called.
                    throw new UnknownFieldException(index);
            }
        }
        reader.endStructure(desc);
        return new User(mask, id, isFollow, isContact, name, avatar, days, null);
    }

    @Override
    public final TypeToken getDescriptor() {
        return descriptor;
    }

    @Override
    public final void write(JsonWriter jsonWriter, Object value) {
        User user = (User) value;
        Intrinsics.checkNotNullParameter(jsonWriter, "encoder");
        Intrinsics.checkNotNullParameter(user, "value");
        ClassDescriptor desc = descriptor;
        StructureWriter writer = jsonWriter.beginStructure(desc);
        User.write$Self(user, writer, desc);
        writer.endStructure(desc);
    }
}
